package nl.selvilin.ui.home.missinguserinfo

sealed class MissingUserInfoCommand {
    /**
     * Each value is a string resource.
     */
    data class ShowDialog(val title: Int, val message: Int, val button: Int) : MissingUserInfoCommand()

    object Dismiss : MissingUserInfoCommand()
}
