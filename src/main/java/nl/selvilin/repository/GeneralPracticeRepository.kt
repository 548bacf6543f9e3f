/*
 * Implements GeneralPracticeProvider and stores the network manager, preferences, profile DAO and
 * data configuration supplied at construction. The interface requires no overrides.
 */
package nl.selvilin.repository

import nl.selvilin.PreferencesDao
import nl.selvilin.api.utility.NetworkManager
import nl.selvilin.config.DataConfigProvider
import nl.selvilin.db.dao.ProfileDao
import nl.selvilin.domain.repository.GeneralPracticeProvider

class GeneralPracticeRepository(
    private val networkManager: NetworkManager,
    private val preferencesDao: PreferencesDao,
    private val profileDao: ProfileDao,
    private val dataConfigProvider: DataConfigProvider
) : GeneralPracticeProvider
