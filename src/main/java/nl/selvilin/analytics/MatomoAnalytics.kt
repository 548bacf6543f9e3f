/*
 * Sends analytics calls to a Matomo Tracker. Each method builds a fresh TrackHelper request and
 * dispatches it with(tracker): events become category and action pairs, screen views go by name,
 * and searches carry a keyword with a result count.
 */
package nl.selvilin.analytics

import nl.selvilin.domain.analytics.Analytics
import nl.selvilin.domain.analytics.AnalyticsEvent
import nl.selvilin.domain.analytics.EventCategory
import org.matomo.sdk.Tracker
import org.matomo.sdk.extra.TrackHelper

/**
 * An event without a category is tracked under the category "event".
 */
class MatomoAnalytics(val tracker: Tracker) : Analytics {
    override fun logEvent(event: AnalyticsEvent) =
        TrackHelper.track().event(event.eventCategory?.value ?: "event", event.eventName.value).with(tracker)

    override fun logDynamicNameEvent(category: EventCategory, eventName: String) =
        TrackHelper.track().event(category.value, eventName).with(tracker)

    override fun logUrlEvent(url: String) = TrackHelper.track().event(EventCategory.OPEN_URL.value, url).with(tracker)

    override fun logScreenView(screenName: String) = TrackHelper.track().screen(screenName).with(tracker)

    override fun logSearchKey(searchKey: String, event: AnalyticsEvent, resultCount: Int) =
        TrackHelper.track().search(searchKey).count(resultCount).with(tracker)
}
