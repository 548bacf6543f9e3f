/*
 * Maps event keys to the snake_case names sent to trackers; for example, CustomReviewPromptCancel
 * becomes "custom_review_prompt_cancel".
 */
package nl.selvilin.domain.analytics

enum class EventKey(val value: String) {
    CustomReviewPromptCancel("custom_review_prompt_cancel"),
    CustomReviewPromptNegative("custom_review_prompt_negative"),
    CustomReviewPromptPositive("custom_review_prompt_positive"),
    InAppReviewPromptTriggered("in_app_review_prompt_triggered")
}
