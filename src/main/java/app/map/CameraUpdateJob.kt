/*
 * Applies a parking filter change to the map: it cancels the pending zones job, waits, updates
 * state on the main thread, then triggers the loads and a debounced refresh.
 */
package app.map

import app.filter.ParkingFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class CameraUpdateJob(
	private val mapViewModel: MapViewModel,
	private val event: ParkingFilter
) {
	suspend operator fun invoke() {
		mapViewModel.parkingZonesJob?.cancel()

		delay(100)

		withContext(Dispatchers.Main, UpdateMapStateAction(event, mapViewModel, null) as suspend CoroutineScope.() -> Unit)

		val state = mapViewModel.getState()
		// Zones load only while the filter is shown and at least one of the three layers is still
		// null.
		if (state.parkingZones == null || state.chargingLocations == null || state.fuelingLocations == null) {
			if (event.show) mapViewModel.loadParkingZones(event)
		}

		mapViewModel.loadParkingPointsOfSale(event)

		mapViewModel.tripleDebouncer(
			mapViewModel.selectedPoint,
			mapViewModel.visibleBounds,
			event
		)
	}
}
