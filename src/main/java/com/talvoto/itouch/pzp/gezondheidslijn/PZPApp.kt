/*
 * Application class whose startRequiredLibraries hook brings up App Center and then the Koin
 * container. The shared Data, Domain, Ui and UiExtra modules are combined with KoinModule.modules,
 * so the app's own providers fill the interfaces the shared code asks for.
 */
package com.talvoto.itouch.pzp.gezondheidslijn

import com.talvoto.itouch.pzp.gezondheidslijn.di.KoinModule
import com.zenrelia.innolib.utils.AppCenterUtils
import nl.selvilin.BaseApplication
import nl.selvilin.baseAndroidLogger
import nl.selvilin.di.DataModule
import nl.selvilin.di.UiModule
import nl.selvilin.domain.di.DomainModule
import nl.selvilin.uiextra.di.UiExtraModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class PZPApp : BaseApplication() {

    /**
     * Starts App Center and Koin with the shared and project specific modules.
     */
    override fun startRequiredLibraries() {
        AppCenterUtils.start(this, "<APP_CENTER_APP_SECRET>", true, true, false)

        startKoin {
            baseAndroidLogger()
            // Registers this Application as the Koin Android context, so the androidContext()
            // calls in KoinModule resolve to it.
            androidContext(this@PZPApp)
            modules(DataModule.modules + DomainModule.modules + UiModule.modules + UiExtraModule.modules + KoinModule.modules)
        }
    }
}
