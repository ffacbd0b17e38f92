package app.charging.ui

import app.location.SaveableLocation
import app.subscription.LocationRef

// Data classes for state management
data class SavedLocationsState(
    @JvmField val isEditable: Boolean,
    val showDeleteButton: Boolean,
    val favoriteLocations: List<SaveableLocation>,
    val otherLocations: List<SaveableLocation>,
    val isLoading: Boolean,
    val zalriVanSubscriptions: List<LocationRef>
) {
    companion object {
        /**
         * The copy that the Java callers make: a field is taken from the arguments where its bit
         * in [mask] is clear and kept where it is set; isLoading (bit 4) has no argument there and
         * turns false when its bit is clear, as the lists have then come in.
         */
        @JvmStatic
        fun copy(state: SavedLocationsState, isEditable: Boolean, showDeleteButton: Boolean, favoriteLocations: List<SaveableLocation>?, otherLocations: List<SaveableLocation>?, zalriVanSubscriptions: List<LocationRef>?, mask: Int) =
            state.copy(
                isEditable = if (mask and 1 == 0) isEditable else state.isEditable,
                showDeleteButton = if (mask and 2 == 0) showDeleteButton else state.showDeleteButton,
                favoriteLocations = if (mask and 4 == 0) favoriteLocations!! else state.favoriteLocations,
                otherLocations = if (mask and 8 == 0) otherLocations!! else state.otherLocations,
                isLoading = if (mask and 16 == 0) false else state.isLoading,
                zalriVanSubscriptions = if (mask and 32 == 0) zalriVanSubscriptions!! else state.zalriVanSubscriptions,
            )
    }
}
