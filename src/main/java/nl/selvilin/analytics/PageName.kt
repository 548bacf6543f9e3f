/*
 * Maps one page, CUSTOM_REVIEW, to its string name "custom_review".
 */
package nl.selvilin.analytics

enum class PageName(val value: String) {
    CUSTOM_REVIEW("custom_review")
}
