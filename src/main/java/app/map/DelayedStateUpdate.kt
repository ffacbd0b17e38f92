package app.map

import app.filter.CarwashLocationFilter
import kotlinx.coroutines.delay

class DelayedStateUpdate(private val viewModel: MapViewModel) : suspend (CarwashLocationFilter) -> Unit {
    // Cancels the pending job and waits briefly before the filter is applied.
    override suspend fun invoke(filter: CarwashLocationFilter) {
        viewModel.carwashLocationsJob?.cancel(null)
        // Cancelling this coroutine during the 100 ms delay skips applying the filter.
        delay(100)
        viewModel.loadCarwashLocations(filter)
    }
}
