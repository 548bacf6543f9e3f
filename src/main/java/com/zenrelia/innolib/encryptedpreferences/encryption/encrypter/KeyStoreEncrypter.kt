/*
 * Holds an Android context and a key alias, both passed in at construction.
 */
package com.zenrelia.innolib.encryptedpreferences.encryption.encrypter

import android.content.Context

class KeyStoreEncrypter(
    private val context: Context,
    private val alias: String
)
