/*
 * Forwards screen views and events to Analytics and writes review timestamps and the video-call
 * flag through UserProvider and SessionProvider, keeping no state of its own.
 */
package nl.selvilin.ui.home.inappreview

import androidx.lifecycle.ViewModel
import nl.selvilin.analytics.PageName
import nl.selvilin.domain.analytics.Analytics
import nl.selvilin.domain.analytics.AnalyticsEvent
import nl.selvilin.domain.analytics.EventKey
import nl.selvilin.domain.repository.SessionProvider
import nl.selvilin.domain.repository.UserProvider

class CustomAppReviewViewModel(
    private val analytics: Analytics,
    private val userProvider: UserProvider,
    private val sessionProvider: SessionProvider
) : ViewModel() {
    fun trackPage(pageName: PageName) = analytics.logScreenView(pageName.value)

    fun trackEvent(eventKey: EventKey) = analytics.logEvent(AnalyticsEvent(eventKey))

    fun saveReviewTriggeredTimestamp() {
        // Wall-clock epoch milliseconds, so a change to the device clock shifts the stored value.
        userProvider.lastTriggeredReviewTimestamp = System.currentTimeMillis()
    }

    fun resetLastInAppReviewTriggerTimestamp() {
        // Clears a different field from the one saved above; null removes the stored value.
        userProvider.lastInAppReviewTriggerTimestamp = null
    }

    fun setVideoCallIsStarted(isStarted: Boolean) = sessionProvider.setVideoCallIsStarted(isStarted)
}
