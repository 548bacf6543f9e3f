/*
 * Binds the shared library's provider interfaces to this app's implementations and sets up
 * analytics. Both modules use createdAtStart = false, so each single is built on its first request
 * and then reused for the life of the container. PZPDataConfigProvider and SelvilinAnalytics take
 * their remaining arguments through get(), which looks them up in any module loaded by startKoin.
 */
package com.talvoto.itouch.pzp.gezondheidslijn.di

import com.talvoto.itouch.pzp.gezondheidslijn.data.PZPDataConfigProvider
import com.talvoto.itouch.pzp.gezondheidslijn.domain.PZPDomainConfigProvider
import com.talvoto.itouch.pzp.gezondheidslijn.ui.PZPDemoStepsRepository
import com.talvoto.itouch.pzp.gezondheidslijn.ui.PZPOnboardingStepRepository
import com.talvoto.itouch.pzp.gezondheidslijn.ui.PZPUiConfigProvider
import nl.selvilin.analytics.MatomoAnalytics
import nl.selvilin.analytics.SelvilinAnalytics
import nl.selvilin.config.DataConfigProvider
import nl.selvilin.config.UiConfigProvider
import nl.selvilin.domain.analytics.Analytics
import nl.selvilin.domain.config.DomainConfigProvider
import nl.selvilin.navigation.NavigationProvider
import nl.selvilin.navigation.NavigationRepository
import nl.selvilin.ui.demo.DemoStepsProvider
import nl.selvilin.ui.onboarding.OnboardingStepsProvider
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import org.matomo.sdk.Matomo
import org.matomo.sdk.TrackerBuilder

/**
 * Project specific Koin modules providing the implementations of the data/domain/ui provider interfaces.
 */
object KoinModule {

    // Project specific singletons
    val singletons = module(createdAtStart = false){
        // get() must find a PreferencesDao in the modules combined in startKoin; if none binds it,
        // Koin throws when this provider is first requested.
        single<DataConfigProvider> {PZPDataConfigProvider(androidContext(), get())}
        single<DomainConfigProvider> { PZPDomainConfigProvider() }
        single<UiConfigProvider> { PZPUiConfigProvider() }
        single<NavigationProvider> { NavigationRepository() }
        single<DemoStepsProvider> { PZPDemoStepsRepository() }
        single<OnboardingStepsProvider> { PZPOnboardingStepRepository() }
    }

    // Analytics initialisation
    val analytics = module(createdAtStart = false) {
        single<Analytics> {SelvilinAnalytics(get(), get())}
        // The Matomo tracker is built inside the definition, so Matomo.getInstance only runs when
        // MatomoAnalytics is first resolved, not when Koin starts.
        single {MatomoAnalytics(TrackerBuilder.createDefault("https://selvilin.matomo.cloud/matomo.php", 10).build(Matomo.getInstance(androidContext())))}
    }


    // Combined module list to access `singletons` and `analytics`
    val modules = listOf(singletons, analytics)
}
