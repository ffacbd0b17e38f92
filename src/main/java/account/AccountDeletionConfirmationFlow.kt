/*
 * Closes the confirmation dialog, which also logs the button event, then requests account deletion
 * on the IO dispatcher and logs the success event only if that request returns without throwing.
 */
package account

import analytics.AnalyticsEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tracking.logEvent

internal class AccountDeletionConfirmationFlow(private val viewModel: AccountDeletionViewModel) {
    suspend fun execute() {
        viewModel.onRequestAccountDeletion(false)

        withContext(Dispatchers.IO) {
            try {
                viewModel.userRepository.requestAccountDeletion()
            } catch (e: CancellationException) {
                // Rethrown so cancellation still stops the coroutine instead of being swallowed as
                // a failure below.
                throw e
            } catch (e: Exception) {
                // The repository has logged the failure; no success is logged for it.
                return@withContext
            }
            viewModel.analyticsEventManager.logEvent(AnalyticsEvent.ACCOUNT_REQUEST_ACCOUNT_DELETION_SUCCESS)
        }
    }
}
