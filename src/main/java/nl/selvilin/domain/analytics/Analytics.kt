/*
 * Declares tracking for events with fixed or dynamic names, opened URLs, screen views and
 * searches.
 */
package nl.selvilin.domain.analytics

interface Analytics {
    fun logEvent(event: AnalyticsEvent)
    fun logDynamicNameEvent(category: EventCategory, eventName: String)
    fun logUrlEvent(url: String)
    fun logScreenView(screenName: String)
    fun logSearchKey(searchKey: String, event: AnalyticsEvent, resultCount: Int)
}
