/*
 * Supplies domain configuration with the trial feature switched off.
 */
package com.talvoto.itouch.pzp.gezondheidslijn.domain

import nl.selvilin.domain.config.DomainConfigProvider

class PZPDomainConfigProvider : DomainConfigProvider {
    override val hasTrialFeature: Boolean =  false
}
