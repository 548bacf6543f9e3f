/*
 * Holds an identification document's type, number and expiry date, each nullable and null by
 * default.
 */
package nl.selvilin.domain.model.identification

data class IdentificationInfoDomain(
    val documentType: String? = null,
    val documentNumber: String? = null,
    val expiryDate: String? = null
)
