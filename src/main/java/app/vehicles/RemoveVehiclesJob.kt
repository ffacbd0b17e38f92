/*
 * Calls the repository's fetchCard with the id of each vehicle queued in pendingRemovals, one at a
 * time, then calls toggleEditMode. It logs the press, then success or error. isLoading is set
 * before the loop and cleared in finally, so it is reset even when a call throws.
 */
package app.vehicles

import account.model.id
import analytics.AnalyticsEvent
import app.ui3.AnalyticsLogger

class RemoveVehiclesJob(private val viewModel: VehiclesViewModel) {
    suspend operator fun invoke() {
        AnalyticsLogger.log(
            viewModel.analyticsEventManager,
            AnalyticsEvent.VEHICLES_REMOVE_BUTTON,
        )
        try {
            viewModel.state = viewModel.state.copy(isLoading = true)


            val iterator = viewModel.pendingRemovals.iterator()
            while (iterator.hasNext()) {
                // A failure midway stops the loop. Earlier calls are not undone, and
                // pendingRemovals is not cleared because toggleEditMode is skipped.
                viewModel.userRepository.fetchCard(iterator.next().vehicleDetails.id)
            }
            // This only leaves edit mode and clears the queue when isEditable is true. Otherwise
            // it switches edit mode on.
            viewModel.toggleEditMode()
            AnalyticsLogger.log(
                viewModel.analyticsEventManager,
                AnalyticsEvent.VEHICLES_REMOVE_SUCCESS,
            )
        } catch (e: Exception) {
            viewModel.state = viewModel.state.copy(
                showGeneralErrorDialog = true,
            )
            AnalyticsLogger.log(
                viewModel.analyticsEventManager,
                AnalyticsEvent.VEHICLES_REMOVE_ERROR,
            )
        } finally {
            viewModel.state = viewModel.state.copy(isLoading = false)
        }
    }
}
