/*
 * Implements the domain Analytics interface by turning each call into a map of string properties
 * and sending it through AppCenterUtils.trackEvent. Every map carries a type of event, page or
 * search, and the other keys depend on the call.
 */
package nl.selvilin.analytics

import com.zenrelia.innolib.utils.AppCenterUtils
import nl.selvilin.domain.analytics.Analytics
import nl.selvilin.domain.analytics.AnalyticsEvent
import nl.selvilin.domain.analytics.EventCategory

class AppcenterAnalytics : Analytics {
    override fun logEvent(event: AnalyticsEvent) {
        val propertyMap = HashMap<String, String>()
        propertyMap["type"] = "event"
        event.eventCategory?.let { propertyMap["category"] = it.value }
        AppCenterUtils.trackEvent(event.eventName.value, propertyMap)
    }

    override fun logDynamicNameEvent(category: EventCategory, eventName: String) {
        val propertyMap = HashMap<String, String>()
        propertyMap["type"] = "event"
        propertyMap["category"] = category.value
        AppCenterUtils.trackEvent(eventName, propertyMap)
    }

    override fun logUrlEvent(url: String) {
        val propertyMap = HashMap<String, String>()
        propertyMap["type"] = "event"
        propertyMap["category"] = EventCategory.OPEN_URL.value
        AppCenterUtils.trackEvent(url, propertyMap)
    }

    override fun logScreenView(screenName: String) {
        val propertyMap = HashMap<String, String>()
        propertyMap["type"] = "page"
        // For example, home/settings/privacy gives category home and event name settings/privacy.
        // A name with no slash, such as home, becomes both the category and the event name,
        // because the prefix home/ is absent.
        val firstHeaderName = screenName.split('/').first()
        propertyMap["category"] = firstHeaderName
        val lastKey = screenName.removePrefix("$firstHeaderName/")
        AppCenterUtils.trackEvent(lastKey, propertyMap)
    }

    override fun logSearchKey(searchKey: String, event: AnalyticsEvent, resultCount: Int) {
        val propertyMap = HashMap<String, String>()
        propertyMap["type"] = "search"
        propertyMap["query"] = searchKey
        // The count is sent as text because the property map holds only strings.
        propertyMap["resultCount"] = resultCount.toString()
        AppCenterUtils.trackEvent(event.eventName.name, propertyMap)
    }
}
