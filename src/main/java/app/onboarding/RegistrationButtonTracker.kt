/*
 * A coroutine block for the registration button: it logs the register-button event first, then
 * starts registration on the view model's registration component.
 */
package app.onboarding

import analytics.AnalyticsEvent
import app.ui3.AnalyticsLogger
import kotlinx.coroutines.CoroutineScope

internal class RegistrationButtonTracker(
    private val viewModel: RegistrationViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        AnalyticsLogger.logEvent(viewModel.analyticsEventManager, AnalyticsEvent.REGISTRATION_REGISTER_BUTTON)
        viewModel.registrationComponentViewModel.register()
    }
}
