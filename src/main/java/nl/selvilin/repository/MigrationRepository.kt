/*
 * Implements MigrationProvider and holds an Android context, the data configuration, preferences
 * and all four DAOs: message, profile, identification and appointment. The interface has no
 * members, so nothing is overridden.
 */
package nl.selvilin.repository

import android.content.Context
import nl.selvilin.PreferencesDao
import nl.selvilin.config.DataConfigProvider
import nl.selvilin.db.dao.AppointmentDao
import nl.selvilin.db.dao.IdentificationDao
import nl.selvilin.db.dao.MessageDao
import nl.selvilin.db.dao.ProfileDao
import nl.selvilin.domain.repository.MigrationProvider

class MigrationRepository(
    private val context: Context,
    private val dataConfigProvider: DataConfigProvider,
    private val preferencesDao: PreferencesDao,
    private val messageDao: MessageDao,
    private val profileDao: ProfileDao,
    private val identificationDao: IdentificationDao,
    private val appointmentDao: AppointmentDao
) : MigrationProvider
