/*
 * Singleton KoinComponent through which code can call Koin's get and inject.
 */
package nl.selvilin.domain.di

import org.koin.core.component.KoinComponent

object SelvilinKoinComponent : KoinComponent
