package app.charging.ui

import app.location.SaveableLocation
import app.subscription.LocationRef

// Data classes for state management
data class SavedLocationsState(
    val isEditable: Boolean,
    val showDeleteButton: Boolean,
    val favoriteLocations: List<SaveableLocation>,
    val otherLocations: List<SaveableLocation>,
    val isLoading: Boolean,
    val zalriVanSubscriptions: List<LocationRef>
)
