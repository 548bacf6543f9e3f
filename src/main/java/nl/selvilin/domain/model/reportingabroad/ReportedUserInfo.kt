/*
 * Holds a bsn and a birth date, both required, as sent to v1/cov.
 */
package nl.selvilin.domain.model.reportingabroad

data class ReportedUserInfo(val bsn: String, val birthDate: String)
