/*
 * Two constants: MALE has ordinal 0 and FEMALE ordinal 1.
 */
package nl.selvilin.ui.onboarding.model

enum class Gender {
    MALE, FEMALE
}
