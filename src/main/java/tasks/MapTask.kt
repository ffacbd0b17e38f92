package tasks

import app.fueling.FuelingLocationWithProductPriceEntity
import app.map.MapViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The map view model's held-back step of kind 7 (its pair debouncer's block, the only kind it
 * starts): the loaded fueling locations with their prices and the product they are priced for
 * become the state's fuelingLocationsWithPriceEntityPair with the map's zoom, on the main thread.
 */
class MapTask(
    private val viewModel: MapViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(locations: Any?, productId: Any?): Any? = withContext(Dispatchers.Main) {
        @Suppress("UNCHECKED_CAST")
        val priced = Triple(locations as List<FuelingLocationWithProductPriceEntity>, productId as String, viewModel.zoomLevel)
        viewModel.setState(viewModel.getState().copy(fuelingLocationsWithPriceEntityPair = priced))
    }
}
