/*
 * Gives the shared data layer this app's fixed identifiers, database name, label code and server
 * endpoints. Two values are worked out on each read: the chat welcome message, localised to the
 * language stored in PreferencesDao, and the legacy database code, which always mirrors labelCode.
 */
package com.talvoto.itouch.pzp.gezondheidslijn.data

import android.content.Context
import com.talvoto.itouch.pzp.gezondheidslijn.R
import nl.selvilin.PreferencesDao
import nl.selvilin.config.DataConfigProvider
import nl.selvilin.ui.utilities.extensions.toLocaleContext

class PZPDataConfigProvider(private val context: Context,
                            private val prefDao: PreferencesDao): DataConfigProvider {
    override val applicationId: String = "com.talvoto.itouch.pzp.gezondheidslijn"

    override val databaseName: String = "vgz.db"

    override val labelCode: String = "PZP"

    override val baseAPIUrl: String = "https://api.app.selvilin.nl/api/"

    override val webSocketUrl: String = "wss://api.app.selvilin.nl/api/v1/chat"

    override val supportsMultiLingualTriage: Boolean
        get() = super.supportsMultiLingualTriage

    /**
     * A getter rather than a stored value, so a change to appLanguageCode in prefDao shows up on
     * the next read without rebuilding this singleton.
     */
    override val chatWelcomeMessage: String
        get() = context.toLocaleContext(prefDao.appLanguageCode).resources.getString(R.string.chat_welcome_message)

    override val isIdDataRequired: Boolean
        get() = super.isIdDataRequired

    override val legacyDatabaseCode: String
        get() = labelCode
}
