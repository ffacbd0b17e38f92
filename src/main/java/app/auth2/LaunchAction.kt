/*
 * A no-argument callback that starts a task on Dispatchers.IO in the receiver's viewModelScope, so
 * the work is cancelled when that view model is cleared. Case 0 treats the receiver as
 * AuthViewModel, and every other case treats it as ContactViewModel.
 */
package app.auth2

import androidx.lifecycle.viewModelScope
import app.contact.ContactFormTask
import app.contact.ContactViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LaunchAction(private val caseIndex: Int, private val receiver: Any?) : Function0<Unit> {

    override fun invoke() {
        when (caseIndex) {
            0 -> {
                // If the receiver doesn't match the case, the cast throws ClassCastException
                // before anything is launched.
                val viewModel = receiver as AuthViewModel
                viewModel.viewModelScope.launch(Dispatchers.IO, block = AuthStartupTask(viewModel, null))
            }

            else -> {
                val viewModel = receiver as ContactViewModel
                viewModel.viewModelScope.launch(Dispatchers.IO, block = ContactFormTask(viewModel, null))
            }
        }
    }
}
