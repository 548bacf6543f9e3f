/*
 * DemoStep carries Int title, image and text values and a language-picker flag.
 */
package nl.selvilin.ui.demo.model

sealed class DemoPage {
    data class DemoStep(
        val stringTitle: Int,
        val drawableImage: Int,
        val stringText: Int,
        val showLanguagePicker: Boolean
    ) : DemoPage()
}
