/*
 * Fetches password rules through the view model's repository, then switches to the main
 * dispatcher.
 */
package app.registration

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun RegistrationViewModel.submitRegistration() {
    val rules=authenticationRepository.fetchPasswordRules()
    withContext(Dispatchers.Main){

    }
}
