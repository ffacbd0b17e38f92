package app.auth2

import app.registration.RegistrationSubmitLambda
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The authentication screen's start (on IO): the registration form gets its password rules. */
class AuthStartupTask(private val viewModel: AuthViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = RegistrationSubmitLambda(viewModel.registrationComponentViewModel)(scope)
}
