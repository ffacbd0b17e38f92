/*
 * Holds the authentication screen's selected mode in Compose state, starting at LOGIN, and owns
 * the registration and login view models plus the analytics manager. A mode change replaces the
 * state with a copy and records a view event, while the registration button launches a
 * RegisterTracker in viewModelScope.
 */
package app.auth2

import analytics.AnalyticsEvent
import analytics.AnalyticsEventManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.login.LoginViewModel
import app.registration.RegistrationSubmitLambda
import app.registration.RegistrationViewModel
import app.ui3.trackEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AuthViewModel constructor(val registrationComponentViewModel: RegistrationViewModel, val loginComponentViewModel: LoginViewModel, val analyticsEventManager: AnalyticsEventManager) : ViewModel() {

    val modeState: MutableState<AuthenticationState> = mutableStateOf(AuthenticationState(AuthMode.LOGIN))
    init {

        // Runs once per view model: RegistrationSubmitLambda for the registration view model
        // executes on the IO dispatcher and is cancelled together with viewModelScope.
        viewModelScope.launch {

            withContext(
                Dispatchers.IO,
                RegistrationSubmitLambda(registrationComponentViewModel)
            )

        }

    }
    // The mode, the two forms' view models and the mode switch, under the names that the lowered
    // authentication screen (app.ui.ComposeUiHelpers) reads them by.
    val state: MutableState<AuthenticationState> get() = modeState
    val registration: RegistrationViewModel get() = registrationComponentViewModel
    val login: LoginViewModel get() = loginComponentViewModel
    val loginViewModel: LoginViewModel get() = loginComponentViewModel
    fun updateAuthenticationMode(mode: AuthMode) = selectMode(mode)

    /** The registration form's create button: tracked, then registered (RegisterTracker). */
    fun onRegistrationCreateButtonClick() {
        viewModelScope.launch { RegisterTracker(this@AuthViewModel)() }
    }

    fun selectMode(mode: AuthMode) {
        // Assigning a new copy notifies readers of modeState. The event below is tracked on every
        // call, even when the mode is unchanged, so selecting LOGIN while already on LOGIN still
        // records LOGIN_VIEW.
        modeState.value = modeState.value.copy(mode = mode)
        when (mode) {
            AuthMode.LOGIN -> analyticsEventManager.trackEvent(AnalyticsEvent.LOGIN_VIEW)
            AuthMode.REGISTER -> analyticsEventManager.trackEvent(AnalyticsEvent.REGISTRATION_VIEW)
        }
    }

}
