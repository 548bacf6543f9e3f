/*
 * Implements ChatMigrationProvider and keeps, as private fields, the data configuration,
 * preferences, message DAO, encrypted file helper, Moshi instance and File directory passed in at
 * construction.
 */
package nl.selvilin.repository

import com.squareup.moshi.Moshi
import java.io.File
import nl.selvilin.PreferencesDao
import nl.selvilin.config.DataConfigProvider
import nl.selvilin.db.dao.MessageDao
import nl.selvilin.domain.repository.ChatMigrationProvider
import nl.selvilin.utilities.EncryptedFileUtil

class ChatMigrationRepository(
    private val dataConfigProvider: DataConfigProvider,
    private val preferencesDao: PreferencesDao,
    private val messageDao: MessageDao,
    private val encryptedFileUtil: EncryptedFileUtil,
    private val moshi: Moshi,
    private val directory: File
) : ChatMigrationProvider
