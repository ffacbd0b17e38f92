package app.material

import app.auth2.AuthViewModel
import app.onboarding.OnboardingAuthenticationUiState
import app.onboarding.RegistrationViewModel

/**
 * What a result handed back to a screen does, by kind. 11: the e-mail address that the
 * forgot-password form hands back fills the login form (its e-mail and password errors cleared).
 * 15: the login's answer to the on-boarding's registration step marks the step shown and asks for
 * the map.
 */
class RecipientCallback(private val kind: Int, private val viewModel: Any?) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            11 -> {
                val login = (viewModel as AuthViewModel).loginComponentViewModel
                login.state = login.state.copy(
                    email = result as String,
                    showEmailEmptyError = false,
                    showEmailInvalidError = false,
                    showPasswordInvalidError = false,
                )
            }
            else -> {
                val step = viewModel as RegistrationViewModel
                step.preferences.prefs.edit().putBoolean("onboarding_registration_shown", true).apply()
                step.pageContentState.value = OnboardingAuthenticationUiState(true)
            }
        }
    }
}
