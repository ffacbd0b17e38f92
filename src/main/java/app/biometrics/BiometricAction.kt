package app.biometrics

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.auth2.AuthViewModel
import app.compose.action.ActionWrapper
import app.login.loginSuspendLambda
import kotlinx.coroutines.launch

/**
 * The login form's log-in button (kind 17): the login runs in the view model's scope
 * (LoginSuspendLambda, which logs the tap; a kept login enrols the biometric login) and, once it
 * succeeds, the screen finishes ([onFinish]). Without an activity there is no login.
 */
class BiometricAction(
    private val activity: FragmentActivity?,
    private val viewModel: AuthViewModel,
    private val onFinish: () -> Unit,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val activity = activity ?: return
        viewModel.viewModelScope.launch { loginSuspendLambda(viewModel.login, activity, ActionWrapper(kind, onFinish))(this) }
    }
}
