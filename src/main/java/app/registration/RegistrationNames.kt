package app.registration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The state with the registration's outcome, which the confirmation step waits for. */
fun RegistrationState.copy(isRegistered: Boolean) = copy(navigateToConfirmation = isRegistered)

/**
 * Runs when the registration form is shown: the service's password rules are fetched and put in
 * the form's state (null when the fetch fails), on the main thread.
 */
class RegistrationSubmitLambda(private val viewModel: RegistrationViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val rules = viewModel.authenticationRepository.fetchPasswordRules()
        withContext(Dispatchers.Main) {
            viewModel.updateState(viewModel.getState().copy(passwordRules = rules))
        }
    }
}
