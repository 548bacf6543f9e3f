// Stand-in for the Matomo Android SDK's TrackHelper: the builder calls this app makes.
package org.matomo.sdk.extra

import org.matomo.sdk.Tracker

class TrackHelper private constructor() {
    /**
     * Calls share this map; Matomo's SDK gives each kind a separate builder.
     */
    private val parameters = mutableMapOf<String, String>()

    fun event(category: String, action: String) = apply {
        parameters["e_c"] = category
        parameters["e_a"] = action
    }

    fun screen(path: String) = apply {
        parameters["url"] = path
        parameters["action_name"] = path
    }

    fun search(keyword: String) = apply { parameters["search"] = keyword }

    fun count(count: Int) = apply { parameters["search_count"] = count.toString() }

    fun with(tracker: Tracker) = tracker.track(parameters)

    companion object {
        fun track() = TrackHelper()
    }
}
