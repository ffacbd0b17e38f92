package app.map

import app.location.SaveableLocation
import kotlinx.coroutines.CoroutineScope

/** Deletes the given saved locations by id; the repository then hands the stored list back to the view model. */
class RemoveSavedLocationsTask(
    private val viewModel: MapViewModel,
    private val savedLocations: List<SaveableLocation>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.removeSavedLocationsByIdUseCase(savedLocations.map { it.id })
    }
}
