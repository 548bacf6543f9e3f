/*
 * Pairs an event key with an optional category that is null unless given.
 */
package nl.selvilin.domain.analytics

data class AnalyticsEvent(val eventName: EventKey, val eventCategory: EventCategory? = null)
