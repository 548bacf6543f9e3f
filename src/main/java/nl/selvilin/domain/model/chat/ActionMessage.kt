/*
 * Pairs an action type with string values keyed by ActionParameters.
 */
package nl.selvilin.domain.model.chat

data class ActionMessage(val type: ActionType, val context: Map<ActionParameters, String>)
