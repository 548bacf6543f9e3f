/*
 * Creates SelvilinApi on a copy of the given OkHttpClient with interceptors and an authenticator
 * added. Interceptors run in the order added, User-Agent before the token, and OkHttp calls the
 * authenticator when a response is 401.
 */
package nl.selvilin.api.utility

import com.zenrelia.innolib.data.UserAgentInterceptor
import nl.selvilin.api.JWTHandler
import nl.selvilin.api.SelvilinApi
import nl.selvilin.utilities.NetworkStatusListener
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class NetworkManager(
    retrofit: Retrofit,
    okHttpClient: OkHttpClient,
    userAgentInterceptor: UserAgentInterceptor,
    authenticator: Authenticator,
    private val jwtHandler: JWTHandler,
    private val networkStatusListener: NetworkStatusListener
) {
    val api: SelvilinApi = retrofit.newBuilder()
        .client(
            okHttpClient.newBuilder()
                .addInterceptor(userAgentInterceptor)
                .addInterceptor { chain ->
                    val token = jwtHandler.token
                    // The token is read on every request. With token "abc" the request carries
                    // "Authorization: Bearer abc"; with no token it goes out unchanged.
                    chain.proceed(
                        if (token == null) chain.request()
                        else chain.request().newBuilder().header("Authorization", "Bearer $token").build()
                    )
                }
                .authenticator(authenticator)
                .build()
        )
        .build()
        .create(SelvilinApi::class.java)
}
