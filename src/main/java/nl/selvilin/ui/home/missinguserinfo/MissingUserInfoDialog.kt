/*
 * A DialogFragment with no view of its own: onCreate starts collecting commands in lifecycleScope,
 * so collection stops when the fragment is destroyed.
 */
package nl.selvilin.ui.home.missinguserinfo

import android.app.AlertDialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class MissingUserInfoDialog : DialogFragment() {
    val viewModel: MissingUserInfoViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch { collectCommands() }
    }

    fun navigateToDialog(title: Int, message: Int, button: Int) {
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(button, null)
            .show()
        // The AlertDialog belongs to the activity, so it stays on screen after this fragment
        // dismisses; its button only closes it.
        dismiss()
    }
}
