/*
 * Records the registration button analytics event first, then suspends until the registration view
 * model's register call returns.
 */
package app.auth2

import analytics.AnalyticsEvent
import app.ui3.trackEvent

class RegisterTracker constructor(private val viewModel: AuthViewModel) {

    suspend operator fun invoke() {
        viewModel.analyticsEventManager.trackEvent(AnalyticsEvent.REGISTRATION_REGISTER_BUTTON)
        viewModel.registrationComponentViewModel.register()
    }
}
