/*
 * Declares the per-app settings the UI reads: branding values, app identity, feature switches,
 * registration age limits, and which form fields and languages to offer. Implementations must
 * supply every property except the five that have getters here, and they may override those.
 */
package nl.selvilin.config

import nl.selvilin.ui.demo.languagepicker.LanguagePickerItem
import nl.selvilin.ui.onboarding.gpoptionalonboarding.models.OriginType

interface UiConfigProvider {
    val pincodeIcon: Int
    val insuranceName: String
    val tenantName: String
    val tenantLogo: Int
    val profileIcon: Int
    val hasGpProposition: Boolean
    val applicationId: String
    val versionName: String
    val predefinedGp: PredefinedGp
    val predefinedProposition: OriginType?
    val isTriageAvailable: Boolean
    val shouldShowOnboardingFormDisclaimer: Boolean
    val smartLookProjectKey: String?
    val isSelfTestAvailable: Boolean
    val isProfilePortalLinksAvailable: Boolean
    val isChatButtonAlwaysPrimary: Boolean
    val isInAppReviewAvailable: Boolean
    val isAddressInfoNeeded: Boolean
    val hasCenteredHomeTitle: Boolean
    val hasCustomStatusBarColor: Boolean
    val minRegistrationAge: Int
    /**
     * Only the upper bound has a default of 100; minRegistrationAge has no default, so each
     * implementation sets it.
     */
    val maxRegistrationAge: Int
        get() = 100
    val hasIntakeAppointmentFeature: Boolean
    val onboardingFields: List<ProfileFormFields>
        get() = listOf(
            ProfileFormFields.NAME,
            ProfileFormFields.GENDER,
            ProfileFormFields.AGE,
            ProfileFormFields.INSURANCE
        )
    val isProfileEditingEnabled: Boolean
        get() = true
    val checkMissingBirthDate: Boolean
        get() = false
    val languagePickerList: List<LanguagePickerItem>
        get() = listOf(
            LanguagePickerItem.DUTCH,
            LanguagePickerItem.ENGLISH,
            LanguagePickerItem.DEUTSCH,
            LanguagePickerItem.RUSSIAN,
            LanguagePickerItem.UKRAINIAN,
        )
    /**
     * Unlike onboardingFields, this has no default, so every implementation must list its own
     * profile fields.
     */
    val profileFields: List<ProfileFormFields>
}
