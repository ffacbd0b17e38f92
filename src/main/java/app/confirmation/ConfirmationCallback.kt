package app.confirmation

import app.auth2.AuthMode
import app.auth2.AuthViewModel
import app.destinations.ActivityContext
import app.navigation.AuthScreenDestination
import app.onboarding.OnboardingAuthenticationUiState
import app.onboarding.RegistrationViewModel

/**
 * What a registration confirmation's answer does, by kind. 17 (the authentication screen): a
 * confirmed account ends the screen ([first] is its finish), otherwise the login form shows. 19 (the
 * on-boarding's registration step): a confirmed account marks the step shown and asks for the map,
 * otherwise the login opens ([second] the navigator).
 */
class ConfirmationCallback(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val confirmed = result == true
        when (kind) {
            17 -> if (confirmed) (first as () -> Any?)() else (second as AuthViewModel).selectMode(AuthMode.LOGIN)
            else -> if (confirmed) {
                val viewModel = first as RegistrationViewModel
                viewModel.preferences.prefs.edit().putBoolean("onboarding_registration_shown", true).apply()
                viewModel.pageContentState.value = OnboardingAuthenticationUiState(true)
            } else {
                (second as ActivityContext).navigate(AuthScreenDestination.HOME)
            }
        }
    }
}
