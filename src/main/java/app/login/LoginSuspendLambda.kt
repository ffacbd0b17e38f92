package app.login

import androidx.fragment.app.FragmentActivity
import analytics.AnalyticsEvent
import app.compose.action.ActionWrapper
import app.ui3.AnalyticsLogger
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body for the login button: logs the tap, then runs the login for [activity].
 */
internal fun loginSuspendLambda(
    viewModel: LoginViewModel,
    activity: FragmentActivity,
    credentials: ActionWrapper
): suspend CoroutineScope.() -> Unit = {
    AnalyticsLogger.logEvent(viewModel.analyticsTracker, AnalyticsEvent.LOGIN_LOGIN_BUTTON)
    viewModel.login(activity) { credentials.invoke() }
}
