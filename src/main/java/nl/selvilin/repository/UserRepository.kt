/*
 * Implements UserProvider by combining SelvilinApi calls made through NetworkManager with values
 * kept in PreferencesDao and DataConfigProvider. Network methods return the api's Single or
 * Completable as is or lightly mapped, so no request is sent until subscription. Login and
 * registration pass through storeSession, which writes the returned token to the JWTHandler and
 * the relation number to preferences before completing.
 */
package nl.selvilin.repository

import com.squareup.moshi.Moshi
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import nl.selvilin.PreferencesDao
import nl.selvilin.api.JWTHandler
import nl.selvilin.api.utility.NetworkManager
import nl.selvilin.config.DataConfigProvider
import nl.selvilin.db.dao.IdentificationDao
import nl.selvilin.db.dao.ProfileDao
import nl.selvilin.domain.model.identification.IdentificationInfoDomain
import nl.selvilin.domain.model.profile.BasicInfo
import nl.selvilin.domain.model.profile.UserProfile
import nl.selvilin.domain.model.reportingabroad.ReportedUserInfo
import nl.selvilin.domain.repository.SessionProvider
import nl.selvilin.domain.repository.UserProvider

class UserRepository(
    private val networkManager: NetworkManager,
    private val preferencesDao: PreferencesDao,
    private val dataConfigProvider: DataConfigProvider,
    private val jwtHandler: JWTHandler,
    private val profileDao: ProfileDao,
    private val identificationDao: IdentificationDao,
    private val sessionProvider: SessionProvider,
    private val moshi: Moshi
) : UserProvider {
    /**
     * The getter reads networkManager on each use, but NetworkManager.api is a val, so every call
     * goes to the same client.
     */
    private val api get() = networkManager.api

    /**
     * map { it } only widens IdentificationInfoDomain to Any to fit the declared Single<Any>.
     */
    override fun getIdConfirmation(): Single<Any> = api.getIdentification().map { it }

    override fun updateIdConfirmation(identificationInfoDomain: IdentificationInfoDomain) =
        api.updateIdentification(identificationInfoDomain)

    /**
     * Delegating to the PreferencesDao property reference sends reads and writes straight to
     * preferences, so assigning null removes the key.
     */
    override var lastInAppReviewTriggerTimestamp by preferencesDao::lastInAppReviewTriggerTimestamp
    override var lastTriggeredReviewTimestamp by preferencesDao::lastTriggeredReviewTimestamp

    override val relationNumber get() = preferencesDao.relationNumber

    override val trialStartedDate get() = preferencesDao.trialStartedDate

    override fun saveNewTrialDate() {
        preferencesDao.trialStartedDate = System.currentTimeMillis()
    }

    override val trialUserEmail get() = preferencesDao.trialUserEmail

    /**
     * The email is written on subscription, and again on every subscription, not when this method
     * is called.
     */
    override fun saveTrialUserEmail(email: String) = Completable.fromAction { preferencesDao.trialUserEmail = email }

    override var appLocale by preferencesDao::appLanguageCode

    /**
     * getValue throws NoSuchElementException when "available" is missing, and map turns that into
     * an error on the Single.
     */
    override val serviceAvailability: Single<Any>
        get() = api.getServiceAvailability().map { it.getValue("available") }

    override fun updateDeviceToken(deviceToken: String) = api.updateDeviceToken(mapOf("deviceToken" to deviceToken))

    override fun updateUser(profile: UserProfile) = api.updateUser(profile)

    override val labelCode get() = dataConfigProvider.labelCode

    override fun checkCOV(reportedUserInfo: ReportedUserInfo) = api.checkCOV(reportedUserInfo)

    override fun getUserBasicInfo(executingRelationNumber: String) = api.getBasicInfo(executingRelationNumber)

    override fun authenticateUser(username: String, password: String) =
        storeSession(api.login(mapOf("username" to username, "password" to password)))

    override fun addOnboardingData(basicInfo: BasicInfo, executingRelationNumber: String) =
        api.updateBasicInfo(executingRelationNumber, basicInfo)

    override fun registerUser(basicInfo: BasicInfo, password: String) =
        storeSession(api.register(mapOf("basicInfo" to basicInfo, "password" to password)))

    override fun saveRelationNumber(relationNumber: String) {
        preferencesDao.relationNumber = relationNumber
    }

    /**
     * For example, version 3 with acceptedVersion 2 gives true, and equal values give false. A
     * missing key makes the Single fail.
     */
    override fun isPrivacyStatementDialogAvailable(): Single<Any> =
        api.getPrivacyVersion().map { it.getValue("version") > it.getValue("acceptedVersion") }

    override fun updateAcceptedPrivacyVersion() = api.acceptPrivacyVersion()

    /**
     * The token is stored before the relation number. If "relationNumber" is missing, the token is
     * already stored but the Completable fails; if "token" is missing, nothing is stored.
     * ignoreElement then drops the map.
     */
    private fun storeSession(session: Single<Map<String, String>>) = session.doOnSuccess {
        jwtHandler.token = it.getValue("token")
        saveRelationNumber(it.getValue("relationNumber"))
    }.ignoreElement()
}
