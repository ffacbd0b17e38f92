/*
 * Unsaves one location: it deletes the location by id, clears its saved flag in the view model,
 * then runs RemoveSavedLocationAction on the main dispatcher so the map reflects the removal.
 */
package app.map

import app.location.SaveableLocation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshLocationsJob(
	private val mapViewModel: MapViewModel,
	private val update: SaveableLocation,
) {
	suspend operator fun invoke() {
		val remove = listOf(update.id)
		mapViewModel.removeSavedLocationsByIdUseCase(remove)
		mapViewModel.setLocationSaved(update, saved = false)
		withContext(Dispatchers.Main) {
			(RemoveSavedLocationAction(mapViewModel, null) as suspend CoroutineScope.() -> Unit)(this)
		}
	}
}
