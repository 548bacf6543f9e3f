/*
 * Routes each command from the dialog's view model to the dialog. ShowDialog forwards its title,
 * message and button to navigateToDialog, while Dismiss closes the dialog.
 */
package nl.selvilin.ui.home.missinguserinfo

import kotlinx.coroutines.flow.FlowCollector

class MissingUserInfoCommandCollector(private val dialog: MissingUserInfoDialog) :
    FlowCollector<MissingUserInfoCommand> {
    override suspend fun emit(value: MissingUserInfoCommand) {
        when (value) {
            is MissingUserInfoCommand.ShowDialog -> dialog.navigateToDialog(value.title, value.message, value.button)
            MissingUserInfoCommand.Dismiss -> dialog.dismiss()
        }
    }
}
