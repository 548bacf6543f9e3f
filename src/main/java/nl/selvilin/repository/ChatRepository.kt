/*
 * Implements ChatProvider over nine constructor dependencies: network manager, message DAO,
 * preferences, data configuration, message retry helper, encrypted file helper, content resolver,
 * network status listener and Moshi.
 */
package nl.selvilin.repository

import android.content.ContentResolver
import com.squareup.moshi.Moshi
import nl.selvilin.PreferencesDao
import nl.selvilin.api.utility.NetworkManager
import nl.selvilin.api.utility.RetryMessagesUtility
import nl.selvilin.config.DataConfigProvider
import nl.selvilin.db.dao.MessageDao
import nl.selvilin.domain.repository.ChatProvider
import nl.selvilin.utilities.EncryptedFileUtil
import nl.selvilin.utilities.NetworkStatusListener

/**
 * ChatProvider declares no members, so this class needs no overrides and only stores these fields.
 */
class ChatRepository(
    private val networkManager: NetworkManager,
    private val messageDao: MessageDao,
    private val preferencesDao: PreferencesDao,
    private val dataConfigProvider: DataConfigProvider,
    private val retryMessagesUtility: RetryMessagesUtility,
    private val encryptedFileUtil: EncryptedFileUtil,
    private val contentResolver: ContentResolver,
    private val networkStatusListener: NetworkStatusListener,
    private val moshi: Moshi
) : ChatProvider
