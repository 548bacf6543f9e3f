/*
 * Maps each onboarding state to its step, which names the following state.
 */
package nl.selvilin.ui.onboarding

import nl.selvilin.domain.model.onboarding.OnboardingState
import nl.selvilin.ui.onboarding.model.OnboardingStep

interface OnboardingStepsProvider {
    fun getOnboardingSteps(): Map<OnboardingState, OnboardingStep>
}
