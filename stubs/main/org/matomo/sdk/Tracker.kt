// Stand-in for the Matomo Android SDK (not served by the registry). A hit becomes the map of
// Matomo's query parameters; it is logged and handed to the tracking callbacks, never sent.
package org.matomo.sdk

import android.util.Log

class Tracker(val apiUrl: String, val siteId: Int, matomo: Matomo) {
    private val callbacks = mutableListOf<(Map<String, String>) -> Unit>()

    fun addTrackingCallback(callback: (Map<String, String>) -> Unit) {
        callbacks += callback
    }

    fun track(parameters: Map<String, String>) {
        val hit = mapOf("idsite" to siteId.toString(), "rec" to "1") + parameters
        Log.i("Matomo", "$apiUrl $hit")
        callbacks.forEach { it(hit) }
    }
}
