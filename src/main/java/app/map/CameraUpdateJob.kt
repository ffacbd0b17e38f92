package app.map

import app.filter.ParkingFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class CameraUpdateJob(
	private val mapViewModel: MapViewModel,
	private val event: ParkingFilter
) {
	suspend operator fun invoke() {
		// Cancel any running locations load before this filter's map state replaces it.
		mapViewModel.locationsJob?.cancel()

		delay(100)

		withContext(Dispatchers.Main) {
			UpdateMapStateAction(
				parkingFilter = event,
				mapViewModel = mapViewModel
			).invoke()
		}

		val state = mapViewModel.getState()
		// Prices for the filter are fetched only while at least one layer is still unloaded and
		// the filter is shown.
		if (state.parkingZones == null || state.chargingStations == null || state.fuelingStations == null) {
			if (event.show) mapViewModel.fetchPriceForLocation(event)
		}

		mapViewModel.fetchPriceAtZoom(event)

		mapViewModel.routeDebouncer(
			mapViewModel.selectedPoint,
			mapViewModel.visibleBounds,
			event
		)
	}
}
