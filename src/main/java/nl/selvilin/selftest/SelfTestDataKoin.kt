/*
 * Supplies an empty list of Koin modules.
 */
package nl.selvilin.selftest

import org.koin.core.module.Module

object SelfTestDataKoin {
    val modules: List<Module> = emptyList()
}
