/*
 * Declares one method that returns the list of demo steps.
 */
package nl.selvilin.ui.demo

import nl.selvilin.ui.demo.model.DemoPage

interface DemoStepsProvider {
    fun getDemoSteps(): List<DemoPage.DemoStep>
}
