/*
 * Creates a new KeyStoreEncrypter from the stored context and alias on each call to build.
 */
package com.zenrelia.innolib.encryptedpreferences

import android.content.Context
import com.zenrelia.innolib.encryptedpreferences.encryption.encrypter.KeyStoreEncrypter

class KeystoreEncrypterBuilder(private val context: Context, private val alias: String) {
    fun build() = KeyStoreEncrypter(context, alias)
}
