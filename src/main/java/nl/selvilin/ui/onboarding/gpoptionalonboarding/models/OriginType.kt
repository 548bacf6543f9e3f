/*
 * Declares an enum with no constants, so entries is empty.
 */
package nl.selvilin.ui.onboarding.gpoptionalonboarding.models

enum class OriginType
