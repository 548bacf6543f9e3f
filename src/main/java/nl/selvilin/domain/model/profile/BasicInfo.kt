/*
 * Holds name, gender, birth date and insurance as optional strings.
 */
package nl.selvilin.domain.model.profile

data class BasicInfo(
    val name: String? = null,
    val gender: String? = null,
    val birthDate: String? = null,
    val insurance: String? = null
)
