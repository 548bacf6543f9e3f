/*
 * A cold flow: each collection loads the basic info once, checks only the fields the config lists
 * and emits a single command.
 */
package nl.selvilin.ui.home.missinguserinfo

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import nl.selvilin.config.ProfileFormFields
import nl.selvilin.config.UiConfigProvider
import nl.selvilin.domain.repository.UserProvider
import nl.selvilin.ui.R

/**
 * Asks for the dialog when the user's basic info lacks a field the tenant's profile form asks for;
 * otherwise, or when the info can't be loaded, dismisses.
 */
class MissingUserInfoViewModel(
    private val userProvider: UserProvider,
    private val uiConfigProvider: UiConfigProvider
) : ViewModel() {
    val commandFlow = flow {
        // Runs on the IO dispatcher through flowOn; a null relation number or a failed load
        // throws, and the catch after flowOn emits Dismiss instead.
        val basicInfo = userProvider.getUserBasicInfo(userProvider.relationNumber!!).blockingGet()
        // A field counts as missing when it is null or empty, e.g. a gender of ""; an empty field
        // list makes any false, so the result is Dismiss.
        val isInfoMissing = uiConfigProvider.profileFields.any { field ->
            when (field) {
                ProfileFormFields.NAME -> basicInfo.name
                ProfileFormFields.GENDER -> basicInfo.gender
                ProfileFormFields.AGE -> basicInfo.birthDate
                ProfileFormFields.INSURANCE -> basicInfo.insurance
            }.isNullOrEmpty()
        }
        emit(
            if (isInfoMissing) MissingUserInfoCommand.ShowDialog(
                R.string.missing_user_info_title,
                R.string.missing_user_info_message,
                R.string.missing_user_info_button
            ) else MissingUserInfoCommand.Dismiss
        )
    }.flowOn(Dispatchers.IO).catch { emit(MissingUserInfoCommand.Dismiss) }
}
