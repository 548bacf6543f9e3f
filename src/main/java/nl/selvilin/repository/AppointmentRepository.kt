/*
 * Implements AppointmentProvider and holds the network manager, appointment DAO, preferences, data
 * configuration and Moshi it receives. The interface declares no members, so the class overrides
 * nothing.
 */
package nl.selvilin.repository

import com.squareup.moshi.Moshi
import nl.selvilin.PreferencesDao
import nl.selvilin.api.utility.NetworkManager
import nl.selvilin.config.DataConfigProvider
import nl.selvilin.db.dao.AppointmentDao
import nl.selvilin.domain.repository.AppointmentProvider

class AppointmentRepository(
    private val networkManager: NetworkManager,
    private val appointmentDao: AppointmentDao,
    private val preferencesDao: PreferencesDao,
    private val dataConfigProvider: DataConfigProvider,
    private val moshi: Moshi
) : AppointmentProvider
