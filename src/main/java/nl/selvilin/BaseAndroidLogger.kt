/*
 * Turns on Koin's Android logger and reports only messages at error level.
 */
package nl.selvilin

import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level

fun KoinApplication.baseAndroidLogger(): KoinApplication = androidLogger(Level.ERROR)
