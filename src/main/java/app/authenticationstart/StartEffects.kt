package app.authenticationstart

import androidx.fragment.app.FragmentActivity
import app.auth2.AuthMode
import app.auth2.AuthViewModel
import app.auth2.BiometricAuthFlow
import app.destinations.ActivityContext
import app.navigation.MiscDestination
import app.navigation.SimpleDestination
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The authentication screen's effects and callbacks, under the names its lowered form
// (app.ui.ComposeUiHelpers) builds them by.

/** The forgot-password link's step: the screen's e-mail address to the form of the destination's graph. */
typealias AuthenticatedCallback = app.auth2.ForgotPasswordAction

/** On entering the authentication screen the biometric login is offered (BiometricAuthFlow). */
class AuthenticationStartEffect(
    private val viewModel: AuthViewModel,
    private val activity: FragmentActivity?,
    private val onFinish: () -> Unit,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = BiometricAuthFlow(viewModel, activity, onFinish).run()
}

/** Entered from the on-boarding's create-account button, the screen starts on the registration form. */
class OnboardingStartEffect(private val viewModel: AuthViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.selectMode(AuthMode.REGISTER)
}

/**
 * A new account opens its confirmation, of the home graph (which the on-boarding's screen shares)
 * or of my page, whose answer the screen hears as its confirmation result.
 */
class RegistrationStateEffect(
    private val viewModel: AuthViewModel,
    private val destination: AuthDestination,
    private val navigator: ActivityContext,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val registration = viewModel.registration
        if (!registration.currentState().completed) return
        registration.setRegistered(false)
        navigator.navigate(
            if (destination == AuthDestination.MY_MKB) MiscDestination.REGISTRATION_CONFIRMATION_MY_PAGE
            else SimpleDestination.REGISTRATION_CONFIRMATION_HOME,
        )
    }
}
