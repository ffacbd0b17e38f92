package app.map

import app.filter.FuelingLocationFilter
import app.fueling.FuelingLocationWithProductPriceEntity
import app.ui.common.toFeatureCollection
import com.mapbox.geojson.Feature
import com.mapbox.maps.CoordinateBounds
import data.fueling.PriceLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads fueling stations inside the given bounds into map state, then shows summary cards or
 * clears the selection, and optionally refreshes zone listeners.
 */
class FeaturesLoadContinuation(
    val filter: FuelingLocationFilter?,
    val viewModel: MapViewModel,
    val bounds: CoordinateBounds,
    val reloadListeners: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // A filter passed in wins over the stored one.
        val locationFilters: FuelingLocationFilter = filter ?: viewModel.mapFilterDataStore.getFuelingLocationFiltersOnce()
        // Without a default product no price matches.
        val selectedProductId: String = locationFilters.defaultProductId ?: ""

        val locations: List<FuelingLocationWithProductPriceEntity> =
            if (locationFilters.show) {
		        // Hidden stations are never fetched, so the list is empty and the map layer gets
		        // no features.
		        viewModel.getFuelingLocationsUseCase.fuelingLocationRepository.fetchStationsInBounds(bounds, locationFilters)
            } else emptyList()

        val features: List<Feature> = locations.map { it.toMapFeature(selectedProductId) }

        val collection = features.toFeatureCollection()
	    // State is written even when stations are hidden, so an empty collection replaces earlier
	    // markers.
	    viewModel.state = viewModel.state.copy(
		    fuelingLocations = collection,
		    fuelingLocationsSummaryPair = Pair(
			    locations,
			    selectedProductId
		    )
	    )

        if(locationFilters.show) {

            // Stations with a known price level, grouped by level and sorted within each group
            val stations: List<FuelingLocationWithProductPriceEntity> = locations
                    .filter { it.fuelingLocationEntity.showAvailable }
                    .filter { station ->
                        val hasPrice = station.getProductPrice(selectedProductId) != null
                        return@filter hasPrice
                    }
                    .filter { station ->
                        val hasPrice = station.getProductPrice(selectedProductId)?.findPriceLevel() != PriceLevel.UNKNOWN
                        return@filter hasPrice
                    }
                    .groupBy { station ->
                        station.getProductPrice(selectedProductId)?.findPriceLevel()
                    }
                    .toSortedMap(compareBy<PriceLevel?> { it })
                    .values.map { group ->

                    val sortedGroup: List<FuelingLocationWithProductPriceEntity> = group
                            .sortedWith(
                                compareBy<FuelingLocationWithProductPriceEntity> { it.getProductPrice(selectedProductId)?.price }
                                    .thenBy { it.getProductPrice(selectedProductId)?.lastUpdatedDate }
                                    .thenBy { it.getProductPrice(selectedProductId)?.locationId }
                            )

                    return@map sortedGroup
                }.flatten()

            // Summary cards are updated on the main thread.
            withContext(Dispatchers.Main, ShowSummaryCards(ArrayList(stations), viewModel, selectedProductId, null) as suspend CoroutineScope.() -> Unit)

        } else withContext(Dispatchers.Main, ClearSelectionState(viewModel, null) as suspend CoroutineScope.() -> Unit)

        // Zone listeners only get the new locations when asked to reload.
        if(reloadListeners) {
            viewModel.pairDebouncer.invoke(locations, selectedProductId)
        }
    }
}
