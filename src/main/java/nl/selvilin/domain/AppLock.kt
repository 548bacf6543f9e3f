/*
 * hasPincode returns false when the session pincode is null or empty.
 */
package nl.selvilin.domain

import nl.selvilin.domain.repository.SessionProvider

class AppLock(private val sessionProvider: SessionProvider) {
    fun hasPincode() = !sessionProvider.pincode.isNullOrEmpty()
}
