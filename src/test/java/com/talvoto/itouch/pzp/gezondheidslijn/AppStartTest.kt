/*
 * Checks that Robolectric started PZPApp, that AppCenter is configured and that each distinct Koin
 * bean definition resolves.
 */
package com.talvoto.itouch.pzp.gezondheidslijn

import com.microsoft.appcenter.AppCenter
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.annotation.KoinInternalApi

/** The start command of README: PZPApp as Android starts it, with the whole Koin graph. */
class AppStartTest : AppTest() {
    @OptIn(KoinInternalApi::class)
    @Test
    fun startsAppCenterAndKoinWithEveryRegisteredTypeResolving() {
        assertTrue(app is PZPApp)
        assertTrue(AppCenter.isConfigured())
        // distinct, because Koin stores one definition under several keys when it binds extra
        // types.
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        definitions.forEach { assertNotNull(it.toString(), koin.get<Any>(it.primaryType, it.qualifier)) }
        println("PZPApp started; Koin resolved all ${definitions.size} definitions")
        // A floor on the count keeps an almost empty graph from passing.
        assertTrue(definitions.size > 40)
    }
}
