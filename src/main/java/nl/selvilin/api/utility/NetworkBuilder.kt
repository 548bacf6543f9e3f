/*
 * Creates fresh networking instances: a default OkHttpClient, a Moshi with reflective Kotlin
 * support, and a Retrofit that parses bodies with that Moshi and returns RxJava3 types.
 */
package nl.selvilin.api.utility

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import nl.selvilin.config.DataConfigProvider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Every function returns a new instance. In newRetrofitInstance, baseUrl throws
 * IllegalArgumentException unless the chosen URL ends in "/".
 */
object NetworkBuilder {
    fun newOkHttpClientInstance() = OkHttpClient()

    fun newMoshiInstance(): Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    /**
     * The system property selvilin.api.url, when set, replaces the configured baseAPIUrl.
     */
    fun newRetrofitInstance(moshi: Moshi, dataConfigProvider: DataConfigProvider): Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("selvilin.api.url") ?: dataConfigProvider.baseAPIUrl)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()
}
