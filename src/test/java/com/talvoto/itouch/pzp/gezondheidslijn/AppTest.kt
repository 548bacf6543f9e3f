package com.talvoto.itouch.pzp.gezondheidslijn

import android.os.Looper
import nl.selvilin.analytics.MatomoAnalytics
import nl.selvilin.backend.BackendStandIn
import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Robolectric starts PZPApp from the manifest before each test; its API calls go to the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val backend = BackendStandIn().also { System.setProperty("selvilin.api.url", it.url) }
    val app get() = RuntimeEnvironment.getApplication()
    val koin get() = GlobalContext.get()

    fun matomoHits() = mutableListOf<Map<String, String>>().also { hits ->
        koin.get<MatomoAnalytics>().tracker.addTrackingCallback { hits += it }
    }

    /** Runs the main looper until the condition holds, for up to five seconds. */
    fun awaitMain(condition: () -> Boolean) {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(100)
        }
        throw AssertionError("condition not met")
    }

    @After
    fun stopApp() {
        stopKoin()
    }
}
