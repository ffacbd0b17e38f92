package app.map

import app.filter.ZalriVanFilter
import kotlinx.coroutines.delay

class ApplyItemCoroutine(
    private val viewModel: MapViewModel
) : suspend (ZalriVanFilter) -> Unit {
    override suspend fun invoke(filter: ZalriVanFilter) {
        viewModel.chargingLocationsJob?.cancel(null)
        // Cancellation during this delay skips both applying the filter and the prices.
        delay(100)
        viewModel.loadChargingLocations(filter, true)
        viewModel.fetchLatestPrices()
    }
}
