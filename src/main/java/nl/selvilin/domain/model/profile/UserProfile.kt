/*
 * Combines a BasicInfo, empty by default, with an optional email.
 */
package nl.selvilin.domain.model.profile

data class UserProfile(val basicInfo: BasicInfo = BasicInfo(), val email: String? = null)
