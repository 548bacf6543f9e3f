/*
 * Defines the user-account operations the domain layer depends on: identity confirmation, review
 * and trial bookkeeping, locale, device token, profile updates, registration, login and privacy
 * acceptance. Plain properties and Unit-returning saves give their result straight to the caller.
 * Account and server-style operations report through RxJava Single or Completable.
 */
package nl.selvilin.domain.repository

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import nl.selvilin.domain.model.identification.IdentificationInfoDomain
import nl.selvilin.domain.model.profile.BasicInfo
import nl.selvilin.domain.model.profile.UserProfile
import nl.selvilin.domain.model.reportingabroad.ReportedUserInfo

interface UserProvider {
    fun getIdConfirmation(): Single<Any>
    fun updateIdConfirmation(identificationInfoDomain: IdentificationInfoDomain): Completable

    /**
     * Both review timestamps are writable, so callers set them directly rather than through a save
     * method.
     */
    var lastInAppReviewTriggerTimestamp: Long?
    var lastTriggeredReviewTimestamp: Long?

    val relationNumber: String?

    val trialStartedDate: Long?
    fun saveNewTrialDate()

    val trialUserEmail: String?
    fun saveTrialUserEmail(email: String): Completable

    var appLocale: String?

    val serviceAvailability: Single<Any>

    fun updateDeviceToken(deviceToken: String): Completable

    fun updateUser(profile: UserProfile): Completable

    val labelCode: String

    fun checkCOV(reportedUserInfo: ReportedUserInfo): Single<Int>

    /**
     * Takes the relation number as an argument rather than reading relationNumber.
     */
    fun getUserBasicInfo(executingRelationNumber: String): Single<BasicInfo>

    fun authenticateUser(username: String, password: String): Completable

    fun addOnboardingData(basicInfo: BasicInfo, executingRelationNumber: String): Completable

    fun registerUser(basicInfo: BasicInfo, password: String): Completable

    fun saveRelationNumber(relationNumber: String)

    fun isPrivacyStatementDialogAvailable(): Single<Any>

    fun updateAcceptedPrivacyVersion(): Completable
}
