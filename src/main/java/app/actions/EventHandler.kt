/*
 * Decides whether an incoming global error replaces the one in the owner's state by matching the
 * event's kind against the error currently shown. Each kind has its own set of current errors that
 * block it. An unblocked error goes through the owner's showErrorTemporarily. The handler reads
 * state.value just before deciding and keeps no state of its own, so the outcome depends on what
 * earlier events left in the state.
 */
package app.actions

import app.licenseplate.Blocking
import app.licenseplate.Critical
import app.licenseplate.GlobalError
import app.licenseplate.NetworkError
import app.licenseplate.NoError
import app.licenseplate.Retryable
import app.licenseplate.Unknown
import app.licenseplate.Warning

class EventHandler (private val owner: HomeContainerViewModel, private val event: GlobalError) {
    // Shows the new error only when no error of higher priority is already shown.
    suspend operator fun invoke() {
        val error = event
        val viewModel = owner
        // An event equal to the error already shown is dropped, so a repeat does not trigger the
        // clear-and-reshow cycle.
        if (viewModel.state.value.globalError == error) return
        when (error) {
            Blocking -> {
                // Blocking replaces whatever is current, including a Retryable, Warning or
                // Critical error.
                viewModel.showErrorTemporarily(error)
            }
            is Retryable -> {
                val current = viewModel.state.value.globalError
                // A Retryable error appears only when no error is shown; with a Warning current,
                // for example, it is discarded, not queued.
                when {
                    current is Blocking -> { return }
                    current != null -> { return }
                    else -> {
                        viewModel.showErrorTemporarily(error)
                    }
                }
            }
            is NetworkError -> {
                val current = viewModel.state.value.globalError
                // A NetworkError follows the same rule as Retryable: it is shown only while
                // globalError is null.
                when {
                    current is Blocking -> { return }
                    current != null -> { return }
                    else -> {
                        viewModel.showErrorTemporarily(error)
                    }
                }
            }
            Warning -> {
                val current = viewModel.state.value.globalError
                // A Warning replaces any current error except Blocking or NetworkError, and it is
                // also shown when nothing is current.
                when (current) {
                    is Blocking, is NetworkError -> { return }
                    else -> {
                        viewModel.showErrorTemporarily(error)
                    }
                }
            }
            Critical -> {
                val current = viewModel.state.value.globalError
                // A Critical error yields to Blocking, NetworkError and Warning, and replaces
                // anything else.
                when (current) {
                    is Blocking, is NetworkError, is Warning -> { return }
                    else -> {
                        viewModel.showErrorTemporarily(error)
                    }
                }
            }
            Unknown, NoError -> {
                val current = viewModel.state.value.globalError
                // Unknown and NoError fill only an empty slot, so a NoError event does not clear
                // an existing error.
                when {
                    current != null -> { return }
                    else -> {
                        viewModel.showErrorTemporarily(error)
                    }
                }
            }
        }
    }
}
