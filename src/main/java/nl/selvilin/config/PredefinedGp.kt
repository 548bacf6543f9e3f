/*
 * Sealed type with an Undefined singleton case.
 */
package nl.selvilin.config

sealed class PredefinedGp {
    object Undefined : PredefinedGp()
}
