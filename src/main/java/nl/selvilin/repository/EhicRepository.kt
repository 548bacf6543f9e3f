/*
 * Implements EhicProvider and holds a network manager, preferences, an encrypted file helper and a
 * content resolver received through its constructor.
 */
package nl.selvilin.repository

import android.content.ContentResolver
import nl.selvilin.PreferencesDao
import nl.selvilin.api.utility.NetworkManager
import nl.selvilin.domain.repository.EhicProvider
import nl.selvilin.utilities.EncryptedFileUtil

class EhicRepository(
    private val networkManager: NetworkManager,
    private val preferencesDao: PreferencesDao,
    private val encryptedFileUtil: EncryptedFileUtil,
    private val contentResolver: ContentResolver
) : EhicProvider
