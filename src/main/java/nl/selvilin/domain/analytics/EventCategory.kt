/*
 * Maps the OPEN_URL category to its string value "open_url".
 */
package nl.selvilin.domain.analytics

enum class EventCategory(val value: String) {
    OPEN_URL("open_url")
}
