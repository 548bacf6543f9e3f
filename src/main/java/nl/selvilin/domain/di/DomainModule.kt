/*
 * Registers AppLock as a Koin singleton, with Koin resolving its SessionProvider.
 */
package nl.selvilin.domain.di

import nl.selvilin.domain.AppLock
import org.koin.dsl.module

object DomainModule {
    val modules = listOf(module { single { AppLock(get()) } })
}
