/*
 * Holds the network manager, message DAO, preferences, encrypted file helper and content resolver
 * it is constructed with, as private fields.
 */
package nl.selvilin.api.utility

import android.content.ContentResolver
import nl.selvilin.PreferencesDao
import nl.selvilin.db.dao.MessageDao
import nl.selvilin.utilities.EncryptedFileUtil

class RetryMessagesUtility(
    private val networkManager: NetworkManager,
    private val messageDao: MessageDao,
    private val preferencesDao: PreferencesDao,
    private val encryptedFileUtil: EncryptedFileUtil,
    private val contentResolver: ContentResolver
)
