/*
 * Collects the map filter data store's stateFlow into a MapStateCollector built with index 6.
 */
package app.map

import kotlinx.coroutines.CoroutineScope

class ObserveCoroutine(private val viewModel: MapViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mapFilterDataStore.stateFlow.collect(MapStateCollector(viewModel, 6))
    }
}
