/*
 * Suspends while feeding the view model's commands to a collector bound to this dialog.
 */
package nl.selvilin.ui.home.missinguserinfo

suspend fun MissingUserInfoDialog.collectCommands() {
    viewModel.commandFlow.collect(MissingUserInfoCommandCollector(this))
}
