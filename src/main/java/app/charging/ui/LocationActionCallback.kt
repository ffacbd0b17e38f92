package app.charging.ui

import androidx.lifecycle.viewModelScope
import app.location.SaveableLocation
import app.subscription.LocationRef
import kotlinx.coroutines.Dispatchers

/**
 * Variants come in pairs with the same effect: 0 and 3 toggle the favourite, 1 and 4 rename, and 2
 * and any other value start ZalriVanLoadJob. LocationItemContent uses 0 to 2 for its first
 * variant and 3 to 5 for its second.
 */
class LocationActionCallback(val viewModel: SavedLocationsViewModel, val location: SaveableLocation, val variant: Int) : F9.c_2 {
    override operator fun invoke(p1: Any?): Any? {
        val unit = Unit
        when (variant) {
            0 -> {
                val booleanValue = p1 as Boolean
                val scope = viewModel.viewModelScope
                // Initialises the dispatcher holder before the dispatcher below is used
                Dispatchers.Default
                // The favourite change runs as a coroutine in the viewModel's scope, so this call
                // returns before the job finishes.
                R9.E_2.z(
                    scope,
                    kotlinx.coroutines.Dispatchers.IO,
                    null,
                    FavoriteToggleJob(booleanValue, viewModel, location, null),
                    2,
                )
                return unit
            }
            1 -> {
                val name = p1 as String
                // Rename runs synchronously, unlike the other two actions.
                viewModel.renameLocation(name, location)
                return unit
            }
            2 -> {
                val locationRef = p1 as LocationRef
                R9.E_2.z(
                    viewModel.viewModelScope,
                    null,
                    null,
                    ZalriVanLoadJob(locationRef, viewModel, location, null),
                    3,
                )
                return unit
            }
            3 -> {
                val booleanValue = p1 as Boolean
                val scope = viewModel.viewModelScope
                // Initialises the dispatcher holder before the dispatcher below is used
                Dispatchers.Default
                R9.E_2.z(
                    scope,
                    kotlinx.coroutines.Dispatchers.IO,
                    null,
                    FavoriteToggleJob(booleanValue, viewModel, location, null),
                    2,
                )
                return unit
            }
            4 -> {
                val name = p1 as String
                viewModel.renameLocation(name, location)
                return unit
            }
            else -> {
                val locationRef = p1 as LocationRef
                R9.E_2.z(
                    viewModel.viewModelScope,
                    null,
                    null,
                    ZalriVanLoadJob(locationRef, viewModel, location, null),
                    3,
                )
                return unit
            }
        }
    }
}
