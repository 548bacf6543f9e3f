/*
 * Lists five language entries: Dutch, English, Deutsch, Russian and Ukrainian.
 */
package nl.selvilin.ui.demo.languagepicker

enum class LanguagePickerItem {
    DUTCH, ENGLISH, DEUTSCH, RUSSIAN, UKRAINIAN
}
