/*
 * Holds this app's fixed UI settings through UiConfigProvider: identity strings, drawable ids for
 * the logo and icons, and feature switches. The val members cannot change after construction,
 * while any holder of the instance can reassign the var members at runtime. Only the custom status
 * bar colour, the always-primary chat button and triage start switched on; every other flag starts
 * false.
 */
package com.talvoto.itouch.pzp.gezondheidslijn.ui

import com.talvoto.itouch.pzp.gezondheidslijn.R
import nl.selvilin.config.PredefinedGp
import nl.selvilin.config.ProfileFormFields
import nl.selvilin.config.UiConfigProvider
import nl.selvilin.ui.onboarding.gpoptionalonboarding.models.OriginType

class PZPUiConfigProvider : UiConfigProvider {
    override val applicationId: String = "com.talvoto.itouch.pzp.gezondheidslijn"
    override val versionName: String = "2.5.5"
    override val tenantName: String = "App de Examplezorg verpleegkundige"
    override val tenantLogo: Int = R.drawable.pzp_splash
    override val insuranceName: String = "Examplezorg"
    override val profileIcon: Int = R.drawable.ic_profile
    override val pincodeIcon: Int = R.drawable.ic_pzp_pincode
    override val hasCenteredHomeTitle: Boolean = false

    override val hasCustomStatusBarColor: Boolean = true
    override val isChatButtonAlwaysPrimary = true
    override val isTriageAvailable = true
    override var hasGpProposition = false
    override var hasIntakeAppointmentFeature = false
    override val predefinedGp = PredefinedGp.Undefined
    /**
     * Only name, gender and age are listed as profile form fields.
     */
    override val profileFields =
        listOf(
            ProfileFormFields.NAME,
            ProfileFormFields.GENDER,
            ProfileFormFields.AGE
        )
    /**
     * Sets the minimum registration age at 12.
     */
    override val minRegistrationAge: Int = 12
    override var shouldShowOnboardingFormDisclaimer = false

    /**
     * This starts null, so no OriginType is preset.
     */
    override var predefinedProposition: OriginType? = null

    override var isAddressInfoNeeded: Boolean = false
    override var isProfilePortalLinksAvailable = false
    override var isInAppReviewAvailable: Boolean = false
    override var isSelfTestAvailable = false
    override var smartLookProjectKey: String? = null
}
