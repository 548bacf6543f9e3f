// Stand-in for the Matomo Android SDK (not served by the registry): only the members this app calls.
package org.matomo.sdk

import android.content.Context

class Matomo private constructor(context: Context) {
    companion object {
        fun getInstance(context: Context) = Matomo(context.applicationContext)
    }
}
