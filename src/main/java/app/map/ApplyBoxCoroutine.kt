package app.map

import app.filter.FuelingLocationFilter
import kotlinx.coroutines.delay

class ApplyBoxCoroutine(private val viewModel: MapViewModel) : suspend (FuelingLocationFilter) -> Unit {
    override suspend fun invoke(filter: FuelingLocationFilter) {
        viewModel.zoneJob?.cancel(null)
        delay(100)
        viewModel.applyFuelingFilter(filter, true)
        // onFiltersChanged follows the fueling filter; cancelling during the delay skips both.
        viewModel.onFiltersChanged()
    }
}
