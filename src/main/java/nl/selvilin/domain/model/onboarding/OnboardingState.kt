/*
 * Lists four onboarding states: notification, pincode, basic form and done.
 */
package nl.selvilin.domain.model.onboarding

enum class OnboardingState {
    NOTIFICATION, PINCODE, BASIC_FORM, DONE
}
