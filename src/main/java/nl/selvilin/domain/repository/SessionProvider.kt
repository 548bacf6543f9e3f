/*
 * Declares session state: the last inactive time, the stored pincode and a setter for the
 * video-call-started flag.
 */
package nl.selvilin.domain.repository

import java.time.LocalDateTime

interface SessionProvider {
    fun getLastInactiveTimestamp(): LocalDateTime?

    /**
     * The timestamp is in epoch milliseconds.
     */
    fun setLastInactiveTimestamp(timestamp: Long)

    val pincode: String?

    fun setVideoCallIsStarted(isStarted: Boolean)
}
