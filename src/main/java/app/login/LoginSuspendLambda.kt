package app.login

import R9.B_2
import androidx.fragment.app.FragmentActivity
import analytics.AnalyticsEvent
import app.compose.action.ActionWrapper
import app.ui3.AnalyticsLogger

/**
 * Coroutine body for the login button: logs the tap, then runs the login for [activity].
 */
internal fun loginSuspendLambda(
    viewModel: LoginViewModel,
    activity: FragmentActivity,
    credentials: ActionWrapper
): suspend B_2.() -> Unit = {
    AnalyticsLogger.logEvent(viewModel.analyticsTracker, AnalyticsEvent.LOGIN_LOGIN_BUTTON)
    viewModel.login(activity) { credentials.invoke() }
}
