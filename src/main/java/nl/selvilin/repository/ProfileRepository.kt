/*
 * Implements ProfileProvider and keeps the network manager and profile DAO it is built with.
 */
package nl.selvilin.repository

import nl.selvilin.api.utility.NetworkManager
import nl.selvilin.db.dao.ProfileDao
import nl.selvilin.domain.repository.ProfileProvider

class ProfileRepository(
    private val networkManager: NetworkManager,
    private val profileDao: ProfileDao
) : ProfileProvider
