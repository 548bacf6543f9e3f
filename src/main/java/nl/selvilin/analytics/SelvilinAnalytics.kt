/*
 * Passes each Analytics call, with unchanged arguments, first to App Center and then to Matomo, in
 * the order of the trackers list.
 */
package nl.selvilin.analytics

import nl.selvilin.domain.analytics.Analytics
import nl.selvilin.domain.analytics.AnalyticsEvent
import nl.selvilin.domain.analytics.EventCategory

/**
 * Hands every call to both App Center and Matomo.
 */
class SelvilinAnalytics(appcenterAnalytics: AppcenterAnalytics, matomoAnalytics: MatomoAnalytics) : Analytics {
    private val trackers = listOf(appcenterAnalytics, matomoAnalytics)

    /**
     * forEach stops at the first exception, so if App Center throws, the call never reaches
     * Matomo.
     */
    override fun logEvent(event: AnalyticsEvent) = trackers.forEach { it.logEvent(event) }

    override fun logDynamicNameEvent(category: EventCategory, eventName: String) =
        trackers.forEach { it.logDynamicNameEvent(category, eventName) }

    override fun logUrlEvent(url: String) = trackers.forEach { it.logUrlEvent(url) }

    override fun logScreenView(screenName: String) = trackers.forEach { it.logScreenView(screenName) }

    override fun logSearchKey(searchKey: String, event: AnalyticsEvent, resultCount: Int) =
        trackers.forEach { it.logSearchKey(searchKey, event, resultCount) }
}
