// Stand-in for the Matomo Android SDK (not served by the registry): only the members this app calls.
package org.matomo.sdk

class TrackerBuilder(private val apiUrl: String, private val siteId: Int) {
    fun build(matomo: Matomo) = Tracker(apiUrl, siteId, matomo)

    companion object {
        fun createDefault(apiUrl: String, siteId: Int) = TrackerBuilder(apiUrl, siteId)
    }
}
