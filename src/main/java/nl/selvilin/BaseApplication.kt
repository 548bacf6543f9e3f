/*
 * Calls startRequiredLibraries, which each subclass supplies, right after the base
 * Application.onCreate has run.
 */
package nl.selvilin

import android.app.Application

abstract class BaseApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        startRequiredLibraries()
    }

    abstract fun startRequiredLibraries()
}
