/*
 * Supplies an empty list, so it adds no Koin modules.
 */
package nl.selvilin.uiextra.di

import org.koin.core.module.Module

object UiExtraModule {
    val modules: List<Module> = emptyList()
}
