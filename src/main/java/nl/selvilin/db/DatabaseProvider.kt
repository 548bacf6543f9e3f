package nl.selvilin.db

import android.content.Context
import com.zenrelia.innolib.encryptedpreferences.encryption.encrypter.KeyStoreEncrypter
import nl.selvilin.config.DataConfigProvider

object DatabaseProvider {
    /**
     * Opens the database file of the given name in the app's database folder, creating it when missing.
     */
    fun provide(
        context: Context,
        name: String,
        keyStoreEncrypter: KeyStoreEncrypter,
        dataConfigProvider: DataConfigProvider
    ): DB = DB(context.openOrCreateDatabase(name, Context.MODE_PRIVATE, null))
}
