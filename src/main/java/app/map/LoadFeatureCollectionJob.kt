/*
 * Fetches carwash features inside the given bounds that match the filter, then applies them
 * through UpdateFeaturesAction on the main dispatcher. The fetch runs in whatever context invokes
 * this job.
 */
package app.map

import app.filter.CarwashLocationFilter
import com.mapbox.maps.CoordinateBounds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadFeatureCollectionJob(
	private val mapViewModel: MapViewModel,
	private val bounds: CoordinateBounds,
	private val query: CarwashLocationFilter,
) {
	suspend operator fun invoke() {
		val features = mapViewModel.getCarwashLocationsUseCase.fetchFeatures(bounds, query)
		withContext(Dispatchers.Main, UpdateFeaturesAction(mapViewModel, features, null) as suspend CoroutineScope.() -> Unit)
	}
}
