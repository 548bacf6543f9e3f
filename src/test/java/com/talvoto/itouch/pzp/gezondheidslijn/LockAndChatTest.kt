/*
 * Checks when LockManager asks for the lock screen, how chat actions map between API, local and
 * domain models, and that ChatHistoryErrorPredicate logs what it tests.
 */
package com.talvoto.itouch.pzp.gezondheidslijn

import java.time.LocalDateTime
import java.time.format.DateTimeParseException
import java.time.temporal.ChronoUnit
import nl.selvilin.PreferencesDao
import nl.selvilin.api.model.chat.ActionDto
import nl.selvilin.db.model.ActionLocal
import nl.selvilin.domain.model.chat.ActionParameters.ACTION_TEXT
import nl.selvilin.domain.model.chat.ActionParameters.APPOINTMENT_ID
import nl.selvilin.domain.model.chat.ActionParameters.IS_ENABLED
import nl.selvilin.domain.model.chat.ActionParameters.MEDICAL_AREA
import nl.selvilin.domain.model.chat.ActionParameters.UNKNOWN
import nl.selvilin.domain.model.chat.ActionParameters.URL
import nl.selvilin.domain.model.chat.ActionParameters.VIDEO_APPOINTMENT_DATE
import nl.selvilin.domain.usecase.chat.ChatHistoryErrorPredicate
import nl.selvilin.domain.utilities.extensions.toEpochMilli
import nl.selvilin.lock.LockManager
import nl.selvilin.lock.LockState
import nl.selvilin.mapper.mapToDomain
import nl.selvilin.mapper.mapToLocal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLog

class LockAndChatTest : AppTest() {
    @Test
    fun screenLock() {
        val preferences = koin.get<PreferencesDao>()
        // Truncated to milliseconds since the stored timestamp is epoch millis, so the
        // LocalDateTime rebuilt from it compares equal.
        val inactiveSince = LocalDateTime.now().minusMinutes(2).truncatedTo(ChronoUnit.MILLIS)
        preferences.lastInactiveTimestamp = inactiveSince.toEpochMilli()
        // No pin code yet, so no lock screen, though lockState already reports LockedSince the
        // stored time.
        assertFalse(LockManager.shouldShowScreenLock())
        assertEquals(LockState.LockedSince(inactiveSince), LockManager.lockState.blockingFirst())
        preferences.pincode = "12345"
        // A pin code makes the same inactivity require the lock screen.
        assertTrue(LockManager.shouldShowScreenLock())
        LockManager.setLocked()
        // Once locked it stops asking, and the LockedSince time read below equals the stored
        // inactivity timestamp.
        assertFalse(LockManager.shouldShowScreenLock())
        val locked = LockManager.lockState.blockingFirst() as LockState.LockedSince
        assertEquals(locked.inactiveSince.toEpochMilli(), preferences.lastInactiveTimestamp)
        LockManager.setUnlocked()
        assertFalse(LockManager.shouldShowScreenLock())
    }

    private fun domainContext(type: String, context: Map<String, Any?>, deliveryState: Boolean = false) =
        ActionLocal(type, context).mapToDomain(deliveryState).context

    @Test
    fun chatActionMapping() {
        // mapToLocal turns a SURVEY's isEnabled false into true and keeps the other keys.
        assertEquals(
            ActionLocal("SURVEY", mapOf("isEnabled" to "true", "surveyUrl" to "u")),
            ActionDto("SURVEY", mapOf("isEnabled" to "false", "surveyUrl" to "u")).mapToLocal()
        )
        // The fully qualified API ActionType: every one of its names must map to a domain type of
        // equal name.
        nl.selvilin.api.model.chat.ActionType.entries.forEach {
            assertEquals(it.name, ActionLocal(it.name, emptyMap()).mapToDomain(false).type.name)
        }
        // Three URL keys all become URL, a key not listed becomes UNKNOWN, and values pass
        // through.
        mapOf(
            "isEnabled" to IS_ENABLED, "appointmentId" to APPOINTMENT_ID, "videoUrl" to URL, "actionText" to ACTION_TEXT,
            "surveyUrl" to URL, "medicalArea" to MEDICAL_AREA, "documentUrl" to URL, "other" to UNKNOWN
        ).forEach { (key, parameter) -> assertEquals(mapOf(parameter to "v"), domainContext("SURVEY", mapOf(key to "v"))) }
        // videoAppointmentDate in yyyy-MM-dd HH:mm:ss form becomes its epoch millis as text, via
        // toEpochMilli.
        assertEquals(
            mapOf(VIDEO_APPOINTMENT_DATE to LocalDateTime.of(2024, 5, 1, 10, 30).toEpochMilli().toString()),
            domainContext("VIDEO_CHAT", mapOf("videoAppointmentDate" to "2024-05-01 10:30:00"))
        )
        // The ISO form with T makes mapping throw instead of dropping the key.
        assertThrows(DateTimeParseException::class.java) { domainContext("VIDEO_CHAT", mapOf("videoAppointmentDate" to "2024-05-01T10:30")) }
        // isEnabled cases: absent with deliveryState true gives false, empty with deliveryState
        // false gives true, and an explicit true beats deliveryState true.
        assertEquals(mapOf(IS_ENABLED to "false"), domainContext("CONFIRM_APPOINTMENT", emptyMap(), deliveryState = true))
        assertEquals(mapOf(IS_ENABLED to "true"), domainContext("CONFIRM_PERSONAL_DATA", mapOf("isEnabled" to "")))
        assertEquals(mapOf(IS_ENABLED to "true"), domainContext("CONFIRM_APPOINTMENT", mapOf("isEnabled" to "true"), deliveryState = true))
    }

    @Test
    fun chatHistoryErrorsAreReportedAndKept() {
        val error = IllegalStateException("geschiedenis")
        // test returns true and logs this same throwable under Handled exception.
        assertTrue(ChatHistoryErrorPredicate.test(error))
        assertSame(error, ShadowLog.getLogsForTag("Handled exception").last().throwable)
    }
}
