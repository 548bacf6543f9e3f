/*
 * Either Unlocked, or LockedSince, which holds the date-time that inactivity began.
 */
package nl.selvilin.lock

import java.time.LocalDateTime

sealed class LockState {
    object Unlocked : LockState()
    data class LockedSince(val inactiveSince: LocalDateTime) : LockState()
}
