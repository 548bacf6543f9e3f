/*
 * One onboarding step: its position, the state after it, a navigation id.
 */
package nl.selvilin.ui.onboarding.model

import nl.selvilin.domain.model.onboarding.OnboardingState

data class OnboardingStep(val stepIndex: Int, val nextState: OnboardingState, val navigationId: Int)
