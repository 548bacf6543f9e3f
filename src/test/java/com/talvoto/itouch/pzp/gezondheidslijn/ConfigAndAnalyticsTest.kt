/*
 * Checks, through the running app's Koin graph, the tenant data config, demo and onboarding data,
 * the Matomo hits and AppCenter logs that one series of Analytics calls gives, and error reporting
 * by AppCenterUtils and FirebaseUtils, read back from ShadowLog under the Handled exception tag.
 */
package com.talvoto.itouch.pzp.gezondheidslijn

import android.content.pm.ServiceInfo
import androidx.core.os.bundleOf
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.ingestion.models.EventLog
import com.microsoft.appcenter.channel.AbstractChannelListener
import com.microsoft.appcenter.channel.Channel
import com.microsoft.appcenter.ingestion.models.Log
import com.microsoft.appcenter.ingestion.models.properties.StringTypedProperty
import com.zenrelia.innolib.utils.AppCenterUtils
import nl.selvilin.config.DataConfigProvider
import nl.selvilin.db.DB
import nl.selvilin.domain.analytics.Analytics
import nl.selvilin.domain.analytics.AnalyticsEvent
import nl.selvilin.domain.analytics.EventCategory
import nl.selvilin.domain.analytics.EventKey
import nl.selvilin.domain.model.onboarding.OnboardingState
import nl.selvilin.domain.repository.UserProvider
import nl.selvilin.ui.demo.DemoStepsProvider
import nl.selvilin.ui.onboarding.OnboardingStepsProvider
import nl.selvilin.util.FirebaseUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

class ConfigAndAnalyticsTest : AppTest() {
    /**
     * last() throws when nothing was logged under the tag, so a missing report fails right here.
     */
    private fun lastHandledException() = ShadowLog.getLogsForTag("Handled exception").last().throwable

    @Test
    @Config(qualifiers = "nl")
    fun tenantDataConfig() {
        // The nl qualifier makes resources Dutch until appLocale is set to en below.
        val config = koin.get<DataConfigProvider>()
        assertEquals("Welkom!", config.chatWelcomeMessage.substringBefore(' '))
        // The same config object now answers in English, so the message is looked up on each read.
        koin.get<UserProvider>().appLocale = "en"
        assertEquals("Welcome!", config.chatWelcomeMessage.substringBefore(' '))
        assertEquals("PZP", config.legacyDatabaseCode)
        assertEquals(app.getDatabasePath("vgz.db").path, koin.get<DB>().database.path)
    }

    @Test
    fun introPagesAndOnboardingSteps() {
        val pages = koin.get<DemoStepsProvider>().getDemoSteps()
        // The pages must come in this order; getDrawable throws for a missing resource.
        assertEquals(listOf("Welkom", "Chat", "Afspraak"), pages.map { app.getString(it.stringTitle) })
        pages.forEach { assertNotNull(app.getDrawable(it.drawableImage)); assertNotEquals("", app.getString(it.stringText)) }
        val steps = koin.get<OnboardingStepsProvider>().getOnboardingSteps()
        // Follows nextState from NOTIFICATION until a state has no step; equality with entries
        // means the steps link every state in declaration order and only the last state lacks one.
        val chain = generateSequence(OnboardingState.NOTIFICATION) { steps[it]?.nextState }.toList()
        assertEquals(OnboardingState.entries, chain)
        // Three indices left after dropping that last state mean OnboardingState has four entries.
        assertEquals(listOf(0, 1, 2), chain.mapNotNull { steps[it]?.stepIndex })
        // Only R.id values have the type name id, so a navigation-graph id would fail.
        steps.values.forEach { assertEquals("id", app.resources.getResourceTypeName(it.navigationId)) }
    }

    @Test
    fun analyticsReachMatomoAndAppCenter() {
        // Hits are compared without waiting, so Tracker.track must call its callbacks at once.
        val hits = matomoHits()
        val events = mutableListOf<Pair<String, Map<String, String>>>()
        // mChannel is private and may still be null just after start, so the test waits before
        // adding the listener.
        val channelField = AppCenter::class.java.getDeclaredField("mChannel").apply { isAccessible = true }
        awaitMain { channelField.get(AppCenter.getInstance()) != null }
        (channelField.get(AppCenter.getInstance()) as Channel).addListener(object : AbstractChannelListener() {
            override fun onPreparingLog(log: Log, groupName: String) {
                // Casting every typed property to StringTypedProperty throws if an event carries
                // another kind.
                if (log is EventLog) events += log.name to log.typedProperties.associate { it.name to (it as StringTypedProperty).value }
            }
        })
        val analytics = koin.get<Analytics>()
        analytics.logEvent(AnalyticsEvent(EventKey.CustomReviewPromptCancel))
        analytics.logEvent(AnalyticsEvent(EventKey.CustomReviewPromptNegative, EventCategory.OPEN_URL))
        analytics.logDynamicNameEvent(EventCategory.OPEN_URL, "faq")
        analytics.logUrlEvent("https://example.org")
        analytics.logScreenView("home/settings/privacy")
        analytics.logScreenView("home")
        analytics.logSearchKey("koorts", AnalyticsEvent(EventKey.CustomReviewPromptPositive), 3)
        assertEquals(
            listOf(
                mapOf("e_c" to "event", "e_a" to "custom_review_prompt_cancel"),
                mapOf("e_c" to "open_url", "e_a" to "custom_review_prompt_negative"),
                mapOf("e_c" to "open_url", "e_a" to "faq"),
                mapOf("e_c" to "open_url", "e_a" to "https://example.org"),
                mapOf("url" to "home/settings/privacy", "action_name" to "home/settings/privacy"),
                mapOf("url" to "home", "action_name" to "home"),
                mapOf("search" to "koorts", "search_count" to "3")
            ).map { mapOf("idsite" to "10", "rec" to "1") + it },
            hits
        )
        // AppCenter logs arrive later than the calls, so wait until all seven are seen.
        awaitMain { events.size == 7 }
        val event = mapOf("type" to "event")
        val openUrl = event + ("category" to "open_url")
        // AppCenter gets EventKeys in snake case, save the search log, which keeps the key's own
        // name plus query and count; a screen path splits at its first slash into category and
        // name, and one without a slash, such as home, uses itself for both.
        assertEquals(
            listOf(
                "custom_review_prompt_cancel" to event,
                "custom_review_prompt_negative" to openUrl,
                "faq" to openUrl,
                "https://example.org" to openUrl,
                "settings/privacy" to mapOf("type" to "page", "category" to "home"),
                "home" to mapOf("type" to "page", "category" to "home"),
                "CustomReviewPromptPositive" to mapOf("type" to "search", "query" to "koorts", "resultCount" to "3")
            ),
            events
        )
    }

    @Test
    fun appCenterUtilsReportAndRethrowOnlyWhenAsked() {
        val error = IllegalStateException("kapot")
        AppCenterUtils.reportException(error)
        AppCenterUtils.trackError(error, "tag")
        // trackError logs a wrapper with the tag as message and the original error as cause.
        lastHandledException().run { assertEquals(listOf("tag", error), listOf(message, cause)) }
        AppCenterUtils.reportError("Origin", "mislukt")
        assertEquals("mislukt at Origin", lastHandledException().message)
        AppCenterUtils.start(app, null, false, false, true)
        // After this start call reportException rethrows the very error instance instead of only
        // reporting it.
        assertSame(error, assertThrows(IllegalStateException::class.java) { AppCenterUtils.reportException(error) })
    }

    @Test
    fun pushTokenErrors() {
        // With no FirebaseApp yet, the token request errors and is reported; removal still
        // completes, only reporting its failure.
        FirebaseUtils.getFirebaseToken().test().assertError(IllegalStateException::class.java)
        assertEquals("Failed when getting Firebase Messaging token", lastHandledException().message)
        FirebaseUtils.removeFirebaseToken().test().assertComplete()
        assertEquals("Failed when deleting Firebase Messaging token", lastHandledException().message)
        val components = "com.google.firebase.components"
        // Firebase finds component registrars in ComponentDiscoveryService metadata keyed by
        // prefix, colon and registrar class; this registers Messaging and Installations that way.
        shadowOf(app.packageManager).addOrUpdateService(ServiceInfo().apply {
            packageName = app.packageName
            name = "$components.ComponentDiscoveryService"
            metaData = bundleOf(*listOf("messaging.FirebaseMessaging", "installations.FirebaseInstallations")
                .map { "$components:com.google.firebase.${it}Registrar" to "$components.ComponentRegistrar" }.toTypedArray())
        })
        // Only an application id is set; awaitMain fails after five seconds if no token error
        // arrives.
        FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1").build())
        var failure: Throwable? = null
        FirebaseUtils.getFirebaseToken().subscribe({}, { failure = it })
        awaitMain { failure != null }
    }
}
