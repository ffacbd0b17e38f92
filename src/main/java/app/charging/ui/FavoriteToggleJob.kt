package app.charging.ui

import analytics.AnalyticsEvent
import app.location.SaveableLocation
import app.tracking.eventData
import app.tracking.logCustomEvent
import re.notifica.internal.modules.NotificareEventsModuleImpl

class FavoriteToggleJob(
    private val favorite: Boolean,
    private val viewModel: SavedLocationsViewModel,
    private val location: SaveableLocation
) {
    /**
     * When the limit blocks a change, nothing is saved or logged, and the caller gets no signal.
     */
    suspend fun run() {
        // A location can only be marked as favourite while fewer than three favourites exist
        if (!this.favorite || this.viewModel.getUiState().favoriteLocations.size < 3) {
            // This mutates the caller's object before saving, so it changes even if the save
            // fails.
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
