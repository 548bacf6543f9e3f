/*
 * Carries an action's type string and its untyped context values.
 */
package nl.selvilin.api.model.chat

data class ActionDto(val type: String, val context: Map<String, Any?>)
