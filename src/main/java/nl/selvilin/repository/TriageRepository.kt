/*
 * Implements TriageProvider and holds a network manager, preferences, data configuration, content
 * resolver, File directory and encrypted file helper from its constructor. The interface has no
 * members to override.
 */
package nl.selvilin.repository

import android.content.ContentResolver
import java.io.File
import nl.selvilin.PreferencesDao
import nl.selvilin.api.utility.NetworkManager
import nl.selvilin.config.DataConfigProvider
import nl.selvilin.domain.repository.TriageProvider
import nl.selvilin.utilities.EncryptedFileUtil

class TriageRepository(
    private val networkManager: NetworkManager,
    private val preferencesDao: PreferencesDao,
    private val dataConfigProvider: DataConfigProvider,
    private val contentResolver: ContentResolver,
    private val directory: File,
    private val encryptedFileUtil: EncryptedFileUtil
) : TriageProvider
