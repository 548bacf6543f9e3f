/*
 * Declares per-app configuration values. Implementers must supply every string, while both Boolean
 * flags default to false unless overridden.
 */
package nl.selvilin.config

interface DataConfigProvider {
    val applicationId: String
    val databaseName: String
    val labelCode: String
    val baseAPIUrl: String
    val webSocketUrl: String
    val chatWelcomeMessage: String
    val legacyDatabaseCode: String
    val supportsMultiLingualTriage: Boolean
        get() = false
    val isIdDataRequired: Boolean
        get() = false
}
