/*
 * Exposes app settings stored in the private SharedPreferences file "selvilin_preferences" as
 * Kotlin properties. All but one property are delegates built by preference(), which pairs a typed
 * reader with an Editor writer and uses the property's own name as the key, so renaming a property
 * leaves its stored value unreadable. isVideoCallStarted is the one property written by hand.
 */
package nl.selvilin

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Keeps each value under its property name; setting a nullable value to null removes it.
 */
class PreferencesDao(context: Context) {
    private val preferences = context.getSharedPreferences("selvilin_preferences", Context.MODE_PRIVATE)

    var appLanguageCode by stringPreference()
    var lastInactiveTimestamp by longPreference()
    var pincode by stringPreference()
    /**
     * The hand-written key matches the property name, as the delegate keys do, but this property
     * is not nullable: a missing key reads as false.
     */
    var isVideoCallStarted: Boolean
        get() = preferences.getBoolean("isVideoCallStarted", false)
        set(value) = preferences.edit().putBoolean("isVideoCallStarted", value).apply()
    var lastInAppReviewTriggerTimestamp by longPreference()
    var lastTriggeredReviewTimestamp by longPreference()
    var relationNumber by stringPreference()
    var trialStartedDate by longPreference()
    var trialUserEmail by stringPreference()
    var token by stringPreference()

    private fun stringPreference() = preference({ getString(it, null) }, SharedPreferences.Editor::putString)

    /**
     * getValue checks contains before reading, so a long that was never written reads as null
     * rather than 0.
     */
    private fun longPreference() = preference({ getLong(it, 0) }, SharedPreferences.Editor::putLong)

    private fun <T> preference(
        read: SharedPreferences.(String) -> T?,
        write: SharedPreferences.Editor.(String, T) -> Unit
    ) = object : ReadWriteProperty<PreferencesDao, T?> {
        override fun getValue(thisRef: PreferencesDao, property: KProperty<*>): T? =
            if (preferences.contains(property.name)) preferences.read(property.name) else null

        override fun setValue(thisRef: PreferencesDao, property: KProperty<*>, value: T?) =
            preferences.edit().apply { if (value == null) remove(property.name) else write(property.name, value) }.apply()
    }
}
