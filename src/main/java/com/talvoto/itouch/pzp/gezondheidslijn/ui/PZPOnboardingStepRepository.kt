/*
 * Maps each onboarding state to the step that handles it, giving the step's position, the state
 * that follows it and the navigation destination to open. The states form one chain, NOTIFICATION
 * to PINCODE to BASIC_FORM to DONE, so following nextState from NOTIFICATION visits each mapped
 * step once.
 */
package com.talvoto.itouch.pzp.gezondheidslijn.ui

import com.talvoto.itouch.pzp.gezondheidslijn.R
import nl.selvilin.domain.model.onboarding.OnboardingState
import nl.selvilin.ui.onboarding.OnboardingStepsProvider
import nl.selvilin.ui.onboarding.model.OnboardingStep

class PZPOnboardingStepRepository : OnboardingStepsProvider {
    /**
     * DONE has no entry, so looking it up in this map yields null. The stepIndex values 0 to 2
     * match each step's place in the chain.
     */
    override fun getOnboardingSteps(): Map<OnboardingState, OnboardingStep> =
        mapOf(
            OnboardingState.NOTIFICATION to OnboardingStep(
                stepIndex = 0,
                nextState = OnboardingState.PINCODE,
                navigationId = R.id.notificationPermissionFragment
            ),
            OnboardingState.PINCODE to OnboardingStep(
                stepIndex = 1,
                nextState = OnboardingState.BASIC_FORM,
                navigationId = R.id.pincodeFragment
            ),
            OnboardingState.BASIC_FORM to OnboardingStep(
                stepIndex = 2,
                nextState = OnboardingState.DONE,
                navigationId = R.id.basicInformationFormFragment
            )
        )
}
