/*
 * Converts chat actions from the API model to a stored form, and from the stored form to the
 * domain message. mapToLocal copies the API context and marks the action enabled. mapToDomain
 * translates the action type and each context key into domain enums and turns the video
 * appointment date into epoch milliseconds. For confirmation actions that have no enabled flag, it
 * derives one from the delivery state.
 */
package nl.selvilin.mapper

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

import nl.selvilin.api.model.chat.ActionDto
import nl.selvilin.db.model.ActionLocal
import nl.selvilin.domain.model.chat.ActionMessage
import nl.selvilin.domain.model.chat.ActionParameters
import nl.selvilin.domain.model.chat.ActionType
import nl.selvilin.domain.utilities.extensions.toEpochMilli

internal fun ActionDto.mapToLocal(): ActionLocal {
    val localContext = context.toMutableMap()
    // put overwrites any IS_ENABLED value sent by the API, so each stored action starts as "true".
    localContext.put(nl.selvilin.api.model.chat.ActionParameters.IS_ENABLED.key, true.toString())
    return ActionLocal(
        type = type,
        context = localContext
    )
}

internal fun ActionLocal.mapToDomain(deliveryState: Boolean): ActionMessage {
    val type = when(actionType) {
        nl.selvilin.api.model.chat.ActionType.CONFIRM_APPOINTMENT -> ActionType.CONFIRM_APPOINTMENT
        nl.selvilin.api.model.chat.ActionType.CONFIRM_PERSONAL_DATA -> ActionType.CONFIRM_PERSONAL_DATA
        nl.selvilin.api.model.chat.ActionType.START_TRIAGE -> ActionType.START_TRIAGE
        nl.selvilin.api.model.chat.ActionType.CREATE_APPOINTMENT -> ActionType.CREATE_APPOINTMENT
        nl.selvilin.api.model.chat.ActionType.SURVEY -> ActionType.SURVEY
        nl.selvilin.api.model.chat.ActionType.VIDEO_CHAT -> ActionType.VIDEO_CHAT
        nl.selvilin.api.model.chat.ActionType.OPEN_FACETALK -> ActionType.OPEN_FACETALK
        nl.selvilin.api.model.chat.ActionType.OPEN_DOCUMENT -> ActionType.OPEN_DOCUMENT
    }
    // Video, survey and document URLs all map to URL, and every unrecognised key maps to UNKNOWN;
    // when keys collide, mapKeys keeps only the last entry in iteration order.
    val context = this.context.mapKeys {
        when(nl.selvilin.api.model.chat.ActionParameters.fromString(it.key)) {
            nl.selvilin.api.model.chat.ActionParameters.IS_ENABLED -> ActionParameters.IS_ENABLED
            nl.selvilin.api.model.chat.ActionParameters.APPOINTMENT_ID -> ActionParameters.APPOINTMENT_ID
            nl.selvilin.api.model.chat.ActionParameters.VIDEO_URL -> ActionParameters.URL
            nl.selvilin.api.model.chat.ActionParameters.ACTION_TEXT -> ActionParameters.ACTION_TEXT
            nl.selvilin.api.model.chat.ActionParameters.VIDEO_APPOINTMENT_DATE -> ActionParameters.VIDEO_APPOINTMENT_DATE
            nl.selvilin.api.model.chat.ActionParameters.SURVEY_URL -> ActionParameters.URL
            nl.selvilin.api.model.chat.ActionParameters.MEDICAL_AREA -> ActionParameters.MEDICAL_AREA
            nl.selvilin.api.model.chat.ActionParameters.DOCUMENT_URL -> ActionParameters.URL
            else -> ActionParameters.UNKNOWN
        }
    }.mapValues { entry ->
        when(entry.key) {
            ActionParameters.VIDEO_APPOINTMENT_DATE -> {
                // The date is read again from the original context by its API key; a missing
                // value, or one not in this pattern, makes parse throw.
                LocalDateTime.parse(
                    this.context[nl.selvilin.api.model.chat.ActionParameters.VIDEO_APPOINTMENT_DATE.key] as String?,
                    DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                ).toEpochMilli().toString()
            }
            else -> {
                // The cast throws for any value that is not a String, null included.
                entry.value as String
            }
        }
    }.toMutableMap()
    when(type) {
        ActionType.CONFIRM_APPOINTMENT, ActionType.CONFIRM_PERSONAL_DATA -> {
            // If the flag is absent or empty, it becomes the inverse of deliveryState: true gives
            // "false", and false gives "true".
            if (context[ActionParameters.IS_ENABLED].isNullOrEmpty()) {
                context.put(ActionParameters.IS_ENABLED, (!deliveryState).toString())
            }
        }
        else -> {}
    }
    return ActionMessage(type, context)
}
