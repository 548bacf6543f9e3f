/*
 * Keeps the token in PreferencesDao under the key "token". Writing null removes that key, so a
 * later read returns null.
 */
package nl.selvilin.api

import com.zenrelia.innolib.encryptedpreferences.encryption.encrypter.KeyStoreEncrypter
import nl.selvilin.PreferencesDao

class JWTManager(
    private val preferencesDao: PreferencesDao,
    private val keyStoreEncrypter: KeyStoreEncrypter
) : JWTHandler {
    override var token: String?
        get() = preferencesDao.token
        set(value) {
            preferencesDao.token = value
        }
}
