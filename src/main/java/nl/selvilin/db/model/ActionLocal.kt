/*
 * actionType parses type on every read, and an unknown name throws IllegalArgumentException.
 */
package nl.selvilin.db.model

import nl.selvilin.api.model.chat.ActionType

data class ActionLocal(val type: String, val context: Map<String, Any?>) {
    val actionType: ActionType
        get() = ActionType.valueOf(type)
}
