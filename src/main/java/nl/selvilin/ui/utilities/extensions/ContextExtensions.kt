/*
 * Gives a context whose resources use the given language through a copied configuration, leaving
 * the receiver's own untouched; a null code returns the receiver.
 */
package nl.selvilin.ui.utilities.extensions

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

fun Context.toLocaleContext(languageCode: String?): Context {
    if (languageCode == null) return this
    val configuration = Configuration(resources.configuration)
    configuration.setLocale(Locale(languageCode))
    return createConfigurationContext(configuration)
}
