/*
 * Tracks whether the app is locked and since when, and decides whether the pincode screen must
 * show. The state lives in a BehaviorSubject that starts unlocked. On first access, init switches
 * it to locked if a last-inactive timestamp was stored. setLocked stores a new timestamp and emits
 * it, while setUnlocked only emits. Subscribers to lockState get the current state at once.
 */
package nl.selvilin.lock

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

import java.time.Duration
import java.time.LocalDateTime

import kotlin.math.abs

import nl.selvilin.domain.AppLock
import nl.selvilin.domain.di.SelvilinKoinComponent
import nl.selvilin.domain.repository.SessionProvider
import nl.selvilin.domain.utilities.extensions.toEpochMilli

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object LockManager : KoinComponent by SelvilinKoinComponent {

    /**
     * Koin resolves this lazily, but init reads it, so Koin must be started before LockManager is
     * first used.
     */
    private val sessionRepository: SessionProvider by inject()
    private val appLock: AppLock by inject()
    private val lockStateSubject: BehaviorSubject<LockState> = BehaviorSubject.createDefault(LockState.Unlocked)

    val lockState: Observable<LockState> = lockStateSubject

    init {
        val lastInactiveTimestamp = sessionRepository.getLastInactiveTimestamp()
        lockStateSubject.onNext(
            if (lastInactiveTimestamp != null) LockState.LockedSince(lastInactiveTimestamp) else LockState.Unlocked
        )
    }

    fun shouldShowScreenLock(): Boolean {
        if (!appLock.hasPincode()) return false

        return when (val lockState = lockStateSubject.value) {
            // Lock once the app has been inactive for more than a minute
            is LockState.LockedSince ->
                abs(Duration.between(LocalDateTime.now(), lockState.inactiveSince).toMillis()) > 60_000L
            LockState.Unlocked, null -> false
        }
    }

    fun setUnlocked() {
        lockStateSubject.onNext(LockState.Unlocked)
    }

    fun setLocked() {
        val now = LocalDateTime.now()
        sessionRepository.setLastInactiveTimestamp(now.toEpochMilli())
        lockStateSubject.onNext(LockState.LockedSince(inactiveSince = now))
    }

}
