package app.callbacks

import analytics.AnalyticsEvent
import app.auth2.AuthMode
import app.auth2.AuthViewModel
import app.ui3.trackEvent

/** A screen's entry step over its view model, by kind: 29 logs the authentication screen's view, by its mode. */
class ViewModelAction(val kind: Int, private val viewModel: Any?) : () -> Unit {
    override fun invoke() {
        val model = viewModel as AuthViewModel
        model.analyticsEventManager.trackEvent(
            if (model.state.value.mode == AuthMode.LOGIN) AnalyticsEvent.LOGIN_VIEW else AnalyticsEvent.REGISTRATION_VIEW,
        )
    }
}
