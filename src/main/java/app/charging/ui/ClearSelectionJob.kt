/*
 * Deletes the locations whose ids are selected, then resets the selection and reloads the lists.
 * The ids go to the use case before the list is cleared; clearing first would pass an empty list.
 */
package app.charging.ui

import analytics.AnalyticsEvent
import app.events.logEvent
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ClearSelectionJob(private val viewModel: SavedLocationsViewModel) : suspend (CoroutineScope) -> Unit {
    /** The job as the list's delete action launches it. */
    constructor(viewModel: SavedLocationsViewModel, continuation: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        viewModel.removeSavedLocationsByIdUseCase.run(viewModel.selectedIds)
        viewModel.selectedIds.clear()
        // With nothing selected, the delete button is hidden, which matches the rule in
        // toggleSelection.
        viewModel.setUiState(viewModel.getUiState().copy(showDeleteButton = false))
        viewModel.refreshLocations()
        viewModel.analyticsEventManager.logEvent(AnalyticsEvent.SAVED_LOCATIONS_DELETE_BUTTON)
    }
}
