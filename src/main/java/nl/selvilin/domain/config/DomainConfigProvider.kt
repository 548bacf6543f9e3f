/*
 * Declares one flag, hasTrialFeature, that implementers must provide.
 */
package nl.selvilin.domain.config

interface DomainConfigProvider {
    val hasTrialFeature: Boolean
}
