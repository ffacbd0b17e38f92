package app.map

import app.filter.ZalriVanFilter
import kotlinx.coroutines.delay

class ApplyItemCoroutine(
    private val viewModel: MapViewModel
) : suspend (ZalriVanFilter) -> Unit {
    override suspend fun invoke(filter: ZalriVanFilter) {
        viewModel.minuteTimer?.cancel(null)
        // Cancellation during this delay skips both applying the filter and onFiltersChanged.
        delay(100)
        viewModel.applyChargingFilter(filter, true)
        viewModel.onFiltersChanged()
    }
}
