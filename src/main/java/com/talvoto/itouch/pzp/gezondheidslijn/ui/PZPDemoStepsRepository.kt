/*
 * Supplies the onboarding demo with a fixed set of intro steps built from app string and drawable
 * resources. The demo framework reads them through the DemoStepsProvider interface, and each call
 * to getDemoSteps builds a new list.
 */
package com.talvoto.itouch.pzp.gezondheidslijn.ui

import com.talvoto.itouch.pzp.gezondheidslijn.R
import nl.selvilin.ui.demo.DemoStepsProvider
import nl.selvilin.ui.demo.model.DemoPage

/**
 * No step here shows the language picker, so this onboarding offers no language choice.
 */
class PZPDemoStepsRepository : DemoStepsProvider {
    /**
     * Three intro pages, shown in list order, each pairing a title, image and text resource.
     */
    override fun getDemoSteps(): List<DemoPage.DemoStep> =
        listOf(
            DemoPage.DemoStep(
                stringTitle = R.string.onboarding_title_0,
                drawableImage = R.drawable.ic_welcome,
                stringText = R.string.onboarding_text_0,
                showLanguagePicker = false
            ),
            DemoPage.DemoStep(
                stringTitle = R.string.onboarding_title_1,
                drawableImage = R.drawable.ic_onboarding_1,
                stringText = R.string.onboarding_text_1,
                showLanguagePicker = false
            ),
            DemoPage.DemoStep(
                stringTitle = R.string.onboarding_title_2,
                drawableImage = R.drawable.ic_onboarding_2,
                stringText = R.string.onboarding_text_2,
                showLanguagePicker = false
            )
        )
}
