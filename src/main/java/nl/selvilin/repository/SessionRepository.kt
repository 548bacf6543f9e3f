/*
 * Implements SessionProvider by reading and writing PreferencesDao. It converts the stored
 * epoch-millisecond inactive time into a LocalDateTime in the system default zone, and
 * toEpochMilli performs the reverse conversion.
 */
package nl.selvilin.repository

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import nl.selvilin.PreferencesDao
import nl.selvilin.api.JWTHandler
import nl.selvilin.api.utility.NetworkManager
import nl.selvilin.domain.repository.SessionProvider

class SessionRepository(
    private val preferencesDao: PreferencesDao,
    private val jwtHandler: JWTHandler,
    private val networkManager: NetworkManager
) : SessionProvider {
    /**
     * A timestamp that was never set gives null; for example, 0 read in a UTC default zone becomes
     * 1970-01-01T00:00.
     */
    override fun getLastInactiveTimestamp(): LocalDateTime? = preferencesDao.lastInactiveTimestamp?.let {
        LocalDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneId.systemDefault())
    }

    override fun setLastInactiveTimestamp(timestamp: Long) {
        preferencesDao.lastInactiveTimestamp = timestamp
    }

    override val pincode: String?
        get() = preferencesDao.pincode

    override fun setVideoCallIsStarted(isStarted: Boolean) {
        preferencesDao.isVideoCallStarted = isStarted
    }
}
