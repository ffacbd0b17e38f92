/*
 * Feeds every event from the fueling location repository's refresh flow into a MapStateCollector
 * built with the view model and 2, and suspends for as long as that flow keeps running.
 */
package app.map

import kotlinx.coroutines.CoroutineScope

class ParkingStateRefresher(
    val viewModel: MapViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fuelingLocationRepository.refreshEventsView.collect(MapStateCollector(viewModel, 2))
    }
}
