/*
 * Keeps a private Context and declares nothing else.
 */
package nl.selvilin.utilities

import android.content.Context

class NetworkStatusListener(
    private val context: Context
)
