/*
 * Lists seven action context keys, the last being UNKNOWN.
 */
package nl.selvilin.domain.model.chat

enum class ActionParameters {
    IS_ENABLED, APPOINTMENT_ID, URL, ACTION_TEXT, VIDEO_APPOINTMENT_DATE, MEDICAL_AREA, UNKNOWN
}
