/*
 * A class holding only a private Context, with no members.
 */
package nl.selvilin.utilities

import android.content.Context

class EncryptedFileUtil(
    private val context: Context
)
