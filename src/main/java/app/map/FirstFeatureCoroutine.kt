package app.map

import com.mapbox.geojson.FeatureCollection
import kotlinx.coroutines.CoroutineScope

class FirstFeatureCoroutine(
    private val mapViewModel: MapViewModel
) : suspend (CoroutineScope) -> Unit {
    // Prefers the feature at the selected point, else the first feature of the current collection.
    override suspend fun invoke(scope: CoroutineScope) {
        val point = mapViewModel.selectedPoint
        val feature = (mapViewModel.getState().parkingPointOfSaleLocationsPair?.first as FeatureCollection?)?.features()?.firstOrNull()
        val feature2 = if (point != null) {
            // A point with no feature there still falls back.
            mapViewModel.findNearestPointOfSale(point)
        } else {
            null
        }
        (feature2 ?: feature)?.let {
            mapViewModel.onFeatureClick(it)
        }
    }
}
