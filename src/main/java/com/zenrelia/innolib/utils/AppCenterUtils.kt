/*
 * Holds process-wide settings for crash and analytics reporting, set by start, and routes handled
 * errors to the log and optionally to App Center crash tracking. start must run first; until then
 * both flags stay false, so trackError only logs. reportError and reportException both go through
 * trackError, and reportException can rethrow to make handled errors fatal.
 */
package com.zenrelia.innolib.utils

import android.app.Application
import android.util.Log
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.AppCenterService
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes

object AppCenterUtils {
    private var crashesEnabled = false
    private var analyticsEnabled = false
    private var crashOnHandledException = false

    fun start(
        app: Application,
        appCenterKey: String?,
        crashesEnabled: Boolean,
        analyticsEnabled: Boolean,
        crashOnHandledException: Boolean,
        customServices: List<Class<out AppCenterService>> = emptyList()
    ) {

        this.crashesEnabled = crashesEnabled
        this.analyticsEnabled = analyticsEnabled
        this.crashOnHandledException = crashOnHandledException

        // The flags are stored before this check, so with a null key errors are still logged and
        // may still be rethrown, but no services start.
        if (appCenterKey == null) {
            return
        }

        val services = mutableListOf<Class<out AppCenterService>>()
        services.addAll(customServices)
        if (this.crashesEnabled) services.add(Crashes::class.java)
        if (this.analyticsEnabled) services.add(Analytics::class.java)

        AppCenter.start(
            app,
            appCenterKey,
            *services.toTypedArray()
        )
    }

    fun reportError(origin: String, message: String) {
        reportException(Exception("$message at $origin"))
    }

    fun reportException(throwable: Throwable, tag: String? = null) {
        trackError(throwable, tag)

        if (crashOnHandledException) {
            throw throwable
        }
    }

    fun trackError(e: Throwable, tag: String?) {
        // With a tag, the logged and tracked exception carries the tag as its message and the
        // original as its cause.
        val throwable = if (tag != null) Exception(tag, e) else e
        Log.w("Handled exception", throwable)

        if (!crashesEnabled) {
            return
        }

        Crashes.trackError(throwable)
    }

    fun trackEvent(name: String, properties: Map<String, String>) {
        Analytics.trackEvent(name, properties)
    }
}
