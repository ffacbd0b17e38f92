package app.onboarding

import app.registration.RegistrationSubmitLambda
import app.registration.RegistrationViewModel
import kotlinx.coroutines.coroutineScope

/** The registration step is shown: its form gets the password rules. */
suspend fun RegistrationViewModel.onShown() = coroutineScope { RegistrationSubmitLambda(this@onShown)(this) }
