/*
 * Sets the User-Agent header, replacing any earlier value, to labelCode/appVersion on every
 * request; for example "abc" and "1.2" give "abc/1.2".
 */
package com.zenrelia.innolib.data

import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor(private val parameters: UserAgentParameters) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        chain.request().newBuilder()
            .header("User-Agent", "${parameters.labelCode}/${parameters.appVersion}")
            .build()
    )
}
