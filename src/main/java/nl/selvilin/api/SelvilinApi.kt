/*
 * Declares the backend routes as Retrofit methods, and NetworkManager creates the implementation
 * on its header-adding client. Paths are relative to the Retrofit base URL. Each Single or
 * Completable sends its request on subscription, again for every subscription, and a non-2xx
 * response arrives as an HttpException error.
 */
package nl.selvilin.api

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import nl.selvilin.domain.model.identification.IdentificationInfoDomain
import nl.selvilin.domain.model.profile.BasicInfo
import nl.selvilin.domain.model.profile.UserProfile
import nl.selvilin.domain.model.reportingabroad.ReportedUserInfo
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The backend's user routes. Register and login answer with "token" and "relationNumber".
 */
interface SelvilinApi {
    @POST("v1/register")
    fun register(@Body body: Map<String, @JvmSuppressWildcards Any>): Single<Map<String, String>>

    @POST("v1/login")
    fun login(@Body body: Map<String, String>): Single<Map<String, String>>

    /**
     * relationNumber is URL-encoded into the path; for example "123" gives
     * v1/users/123/basic-info.
     */
    @GET("v1/users/{relationNumber}/basic-info")
    fun getBasicInfo(@Path("relationNumber") relationNumber: String): Single<BasicInfo>

    @PUT("v1/users/{relationNumber}/basic-info")
    fun updateBasicInfo(@Path("relationNumber") relationNumber: String, @Body basicInfo: BasicInfo): Completable

    @PUT("v1/user")
    fun updateUser(@Body profile: UserProfile): Completable

    @PUT("v1/user/device-token")
    fun updateDeviceToken(@Body body: Map<String, String>): Completable

    @GET("v1/user/identification")
    fun getIdentification(): Single<IdentificationInfoDomain>

    @PUT("v1/user/identification")
    fun updateIdentification(@Body identification: IdentificationInfoDomain): Completable

    /**
     * Moshi reads the response body as a single JSON number.
     */
    @POST("v1/cov")
    fun checkCOV(@Body reportedUserInfo: ReportedUserInfo): Single<Int>

    @GET("v1/service-availability")
    fun getServiceAvailability(): Single<Map<String, Boolean>>

    /**
     * UserRepository compares the "version" and "acceptedVersion" entries of this map.
     */
    @GET("v1/privacy")
    fun getPrivacyVersion(): Single<Map<String, Int>>

    @PUT("v1/privacy")
    fun acceptPrivacyVersion(): Completable
}
