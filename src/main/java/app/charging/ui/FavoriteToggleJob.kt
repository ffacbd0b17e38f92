/*
 * Sets or clears a location's favourite flag, stores the location through the repository, reloads
 * the view model's lists and logs an analytics event that carries the new flag value.
 */
package app.charging.ui

import analytics.AnalyticsEvent
import app.location.SaveableLocation
import app.tracking.eventData
import app.tracking.logCustomEvent
import re.notifica.internal.modules.NotificareEventsModuleImpl
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class FavoriteToggleJob(
    private val favorite: Boolean,
    private val viewModel: SavedLocationsViewModel,
    private val location: SaveableLocation
) : suspend (CoroutineScope) -> Unit {
    /** The job as the list item's favourite action launches it. */
    constructor(favorite: Boolean, viewModel: SavedLocationsViewModel, location: SaveableLocation, continuation: Continuation<*>?) :
        this(favorite, viewModel, location)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // A location can only be marked as favourite while fewer than three favourites exist
        if (!this.favorite || this.viewModel.getUiState().favoriteLocations.size < 3) {
            // The flag is written onto the passed location object itself before it is saved.
            this.location.isFavourite = this.favorite
            this.viewModel.savedLocationsRepository.saveEntry(this.location)
            this.viewModel.refreshLocations()
            logCustomEvent(
                AnalyticsEvent.SAVED_LOCATIONS_FAVORITE_TOGGLE,
                NotificareEventsModuleImpl,
                "saved_locations_favorite_click",
                eventData("favorite", this.favorite)
            )
        }
    }
}
