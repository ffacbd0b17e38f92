package app.map

import app.filter.FuelingLocationFilter
import kotlinx.coroutines.delay

class ApplyBoxCoroutine(private val viewModel: MapViewModel) : suspend (FuelingLocationFilter) -> Unit {
    override suspend fun invoke(filter: FuelingLocationFilter) {
        viewModel.fuelingLocationsJob?.cancel(null)
        delay(100)
        viewModel.loadFuelingLocations(filter, true)
        // The latest prices follow the fueling filter; cancelling during the delay skips both.
        viewModel.fetchLatestPrices()
    }
}
