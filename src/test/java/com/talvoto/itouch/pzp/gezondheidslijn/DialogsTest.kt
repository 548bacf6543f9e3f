/*
 * Opens the review and missing-info dialogs in a bare FragmentActivity and checks them through
 * their views, Matomo hits, PreferencesDao values and Robolectric's latest alert dialog.
 */
package com.talvoto.itouch.pzp.gezondheidslijn

import android.app.AlertDialog
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.android.play.core.review.testing.FakeReviewManager
import nl.selvilin.PreferencesDao
import nl.selvilin.api.JWTHandler
import nl.selvilin.domain.model.profile.BasicInfo
import nl.selvilin.domain.repository.UserProvider
import nl.selvilin.ui.home.inappreview.CustomInAppReviewDialog
import nl.selvilin.ui.home.missinguserinfo.MissingUserInfoDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog

class DialogsTest : AppTest() {
    /**
     * lazy, so the activity is built only when a test first opens a dialog, once the app is
     * running.
     */
    private val activity by lazy { Robolectric.buildActivity(FragmentActivity::class.java).setup().get() }

    private fun <T : DialogFragment> open(dialog: T) = dialog.also {
        it.show(activity.supportFragmentManager, null)
        // show commits its transaction later; idling the main looper adds the fragment before open
        // returns.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun inAppReviewDialog() {
        val hits = matomoHits()
        val preferences = koin.get<PreferencesDao>()
        var dialog = open(CustomInAppReviewDialog())
        assertEquals("Ben je tevreden over PZP Gezondheidslijn?", dialog.binding.dialogDescription.text)
        dialog.binding.closeButton.performClick()
        // Buttons dismiss asynchronously, so wait until the fragment is removed.
        awaitMain { !dialog.isAdded }
        dialog = open(CustomInAppReviewDialog())
        dialog.binding.negativeButton.performClick()
        awaitMain { !dialog.isAdded }

        dialog = open(CustomInAppReviewDialog())
        dialog.binding.positiveButton.performClick()
        // This positive click reports a PLAY_STORE_NOT_FOUND error and leaves the dialog open.
        awaitMain { ShadowLog.getLogsForTag("Handled exception").any { "PLAY_STORE_NOT_FOUND" in it.throwable.message!! } }
        assertTrue(dialog.isAdded)

        // FakeReviewManager lets the next click finish the flow; the values set here are expected
        // to be cleared afterwards.
        dialog.reviewManager = FakeReviewManager(activity)
        preferences.lastInAppReviewTriggerTimestamp = 1L
        preferences.isVideoCallStarted = true
        dialog.binding.positiveButton.performClick()
        awaitMain { !dialog.isAdded }
        // Each open logs a custom_review screen; both the failed and the successful positive click
        // log the positive event, and only success adds in_app_review_prompt_triggered. Events are
        // read by e_a, screens by url.
        assertEquals(
            listOf("custom_review", "custom_review_prompt_cancel", "custom_review", "custom_review_prompt_negative", "custom_review",
                "custom_review_prompt_positive", "custom_review_prompt_positive", "in_app_review_prompt_triggered"),
            hits.map { it["e_a"] ?: it["url"] }
        )
        assertTrue(preferences.lastTriggeredReviewTimestamp!! <= System.currentTimeMillis())
        assertEquals(listOf(null, false), listOf(preferences.lastInAppReviewTriggerTimestamp, preferences.isVideoCallStarted))
    }

    @Test
    fun missingUserInfoDialog() {
        val user = koin.get<UserProvider>()
        // Only a name and birth date are given, and the dialog must show, so a listed field is
        // empty.
        user.registerUser(BasicInfo(name = "Anna", birthDate = "2000-01-01"), "geheim").blockingAwait()
        var dialog = open(MissingUserInfoDialog())
        // The alert appears after the IO load; then the fragment dismisses itself.
        awaitMain { ShadowAlertDialog.getLatestAlertDialog() != null }
        val alert = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(
            listOf("Gegevens ontbreken", "Vul je profiel aan, zodat we je goed kunnen helpen.", "Profiel aanvullen"),
            listOf(shadowOf(alert).title, shadowOf(alert).message, alert.getButton(AlertDialog.BUTTON_POSITIVE).text).map { it.toString() }
        )
        awaitMain { !dialog.isAdded }

        // With the fuller basic info, no new alert is shown.
        user.addOnboardingData(BasicInfo("Anna", "FEMALE", "2000-01-01"), user.relationNumber!!).blockingAwait()
        dialog = open(MissingUserInfoDialog())
        awaitMain { !dialog.isAdded }
        // Without a token the load is expected to fail, which must still end in dismissal.
        koin.get<JWTHandler>().token = null
        dialog = open(MissingUserInfoDialog())
        awaitMain { !dialog.isAdded }
        // The same alert instance shows that neither later open raised a new one.
        assertSame(alert, ShadowAlertDialog.getLatestAlertDialog())
    }
}
