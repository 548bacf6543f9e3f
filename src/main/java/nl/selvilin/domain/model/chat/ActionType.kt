/*
 * Repeats the API model's eight ActionType names one for one.
 */
package nl.selvilin.domain.model.chat

enum class ActionType {
    CONFIRM_APPOINTMENT,
    CONFIRM_PERSONAL_DATA,
    START_TRIAGE,
    CREATE_APPOINTMENT,
    SURVEY,
    VIDEO_CHAT,
    OPEN_FACETALK,
    OPEN_DOCUMENT
}
