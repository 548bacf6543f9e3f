/*
 * Registers one Koin module. It binds the UiConfigProvider's versionName as a single named
 * "appVersion" and adds factories for two view models whose constructor arguments Koin resolves by
 * type.
 */
package nl.selvilin.di

import nl.selvilin.config.UiConfigProvider
import nl.selvilin.ui.home.inappreview.CustomAppReviewViewModel
import nl.selvilin.ui.home.missinguserinfo.MissingUserInfoViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

object UiModule {
    val modules = listOf(
        module {
            single(named("appVersion")) { get<UiConfigProvider>().versionName }
            viewModel { CustomAppReviewViewModel(get(), get(), get()) }
            viewModel { MissingUserInfoViewModel(get(), get()) }
        }
    )
}
