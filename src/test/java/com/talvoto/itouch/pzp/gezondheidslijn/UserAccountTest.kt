/*
 * Runs UserProvider's account calls against AppTest's in-memory backend, reading results through
 * the app and the backend's stored users, and checks that values UserProvider writes are found by
 * a new PreferencesDao.
 */
package com.talvoto.itouch.pzp.gezondheidslijn

import nl.selvilin.PreferencesDao
import nl.selvilin.api.JWTHandler
import nl.selvilin.domain.model.identification.IdentificationInfoDomain
import nl.selvilin.domain.model.profile.BasicInfo
import nl.selvilin.domain.model.profile.UserProfile
import nl.selvilin.domain.model.reportingabroad.ReportedUserInfo
import nl.selvilin.domain.repository.UserProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import retrofit2.HttpException

class UserAccountTest : AppTest() {
    @Test
    fun userAccountAgainstTheBackend() {
        val user = koin.get<UserProvider>()
        val jwtHandler = koin.get<JWTHandler>()
        // The backend gives relation number 100000 plus its user count, so this first user gets
        // 100000.
        user.registerUser(BasicInfo(name = "Anna"), "geheim").blockingAwait()
        val relationNumber = user.relationNumber!!
        // The backend records the User-Agent of the last request.
        assertEquals("PZP/2.5.5", backend.lastUserAgent)
        // Without a token, a wrong password reaches login and surfaces as HttpException 401.
        jwtHandler.token = null
        assertEquals(401, assertThrows(HttpException::class.java) { user.authenticateUser(relationNumber, "fout").blockingAwait() }.code())
        user.authenticateUser(relationNumber, "geheim").blockingAwait()
        assertEquals(BasicInfo(name = "Anna"), user.getUserBasicInfo(relationNumber).blockingGet())
        val basicInfo = BasicInfo("Anna", "FEMALE", "2000-01-01")
        user.addOnboardingData(basicInfo, relationNumber).blockingAwait()
        assertEquals(basicInfo, user.getUserBasicInfo(relationNumber).blockingGet())
        // PUT user replaces the whole basic info, so the fields added above beyond the name are
        // gone.
        user.updateUser(UserProfile(BasicInfo(name = "Anna B"), "anna@example.org")).blockingAwait()
        assertEquals(BasicInfo(name = "Anna B"), user.getUserBasicInfo(relationNumber).blockingGet())
        user.updateDeviceToken("device-1").blockingAwait()
        backend.users.getValue(relationNumber).run { assertEquals(listOf("anna@example.org", "device-1"), listOf(email, deviceToken)) }
        val identification = IdentificationInfoDomain("PASSPORT", "X123", "2030-01-01")
        user.updateIdConfirmation(identification).blockingAwait()
        assertEquals(identification, user.getIdConfirmation().blockingGet())
        // Eleven-proof check: 111222333 weighs to 9+8+7+12+10+8+9+6-3 = 66, a multiple of 11,
        // giving 1; 123456789 sums to 147, remainder 4, giving 0.
        assertEquals(1, user.checkCOV(ReportedUserInfo("111222333", "2000-01-01")).blockingGet())
        assertEquals(0, user.checkCOV(ReportedUserInfo("123456789", "2000-01-01")).blockingGet())
        assertEquals(true, user.serviceAvailability.blockingGet())
        backend.isServiceAvailable = false
        assertEquals(false, user.serviceAvailability.blockingGet())
        // Privacy version 1 against accepted 0 shows the dialog; accepting stores 1, so it no
        // longer shows.
        assertEquals(true, user.isPrivacyStatementDialogAvailable().blockingGet())
        user.updateAcceptedPrivacyVersion().blockingAwait()
        assertEquals(false, user.isPrivacyStatementDialogAvailable().blockingGet())

        // An unknown token gets 401, after which the app has cleared its token.
        jwtHandler.token = "stale"
        assertEquals(401, assertThrows(HttpException::class.java) { user.updateDeviceToken("device-2").blockingAwait() }.code())
        assertNull(jwtHandler.token)
    }

    @Test
    fun valuesAreKeptOnTheDevice() {
        val user = koin.get<UserProvider>()
        user.lastInAppReviewTriggerTimestamp = 1L
        user.lastTriggeredReviewTimestamp = 2L
        user.saveNewTrialDate()
        user.saveTrialUserEmail("anna@example.org").blockingAwait()
        user.saveRelationNumber("100042")
        user.appLocale = "en"
        // A new PreferencesDao reads the values back, so they reached storage and not only this
        // instance.
        val stored = PreferencesDao(app)
        assertEquals(
            listOf(1L, 2L, true, "anna@example.org", "100042", "en"),
            listOf(stored.lastInAppReviewTriggerTimestamp, stored.lastTriggeredReviewTimestamp, stored.trialStartedDate!! <= System.currentTimeMillis(),
                stored.trialUserEmail, stored.relationNumber, stored.appLanguageCode)
        )
        // Setting null removes the stored value.
        user.lastInAppReviewTriggerTimestamp = null
        assertNull(PreferencesDao(app).lastInAppReviewTriggerTimestamp)
    }
}
