package app.map

import kotlinx.coroutines.CoroutineScope

class ForwardFlowCoroutine(private val viewModel: MapViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val currentState = viewModel.configRepo.mapLayers
        // Suspends until mapLayers completes or this coroutine is cancelled.
        currentState.collect(MapStateCollector(viewModel, 4))
    }
}
