/*
 * Loads the saved locations and passes the result to the view model's change handler.
 */
package app.map

class LoadListJob(private val mapViewModel: MapViewModel) {
	suspend operator fun invoke() {
		val result = mapViewModel.loadSavedLocations()
		mapViewModel.onSavedLocationsChanged(result)
	}
}
