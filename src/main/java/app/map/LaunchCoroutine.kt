/*
 * Collects the saved locations repository's itemsState into a MapStateCollector built with index
 * 5.
 */
package app.map

import kotlinx.coroutines.CoroutineScope

class LaunchCoroutine(
    private val viewModel: MapViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.savedLocationsRepository.itemsState.collect(MapStateCollector(viewModel, 5))
    }
}
