package app.map

import app.geocoding.PlaceSearchResult
import app.geocoding.PlaceSearchResultType
import kotlinx.coroutines.CoroutineScope

/**
 * Shows a picked search history entry on the map: a parking location is selected as its point of
 * sale, an address is marked as the search location (with the time, so picking it again still
 * changes the state). An entry whose location is no longer stored changes nothing.
 */
class SaveFeatureCoroutine(
    private val item: PlaceSearchResult,
    private val viewModel: MapViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (item.type) {
            PlaceSearchResultType.PARKING_LOCATION ->
                viewModel.parkingRepository.loadZone(item.locationId)?.let { viewModel.onFeatureClick(it.toFeature()) }
            PlaceSearchResultType.ADDRESS ->
                viewModel.searchRepository.getCachedFeature(item.locationId)?.let {
                    viewModel.state = viewModel.state.copy(searchLocation = Pair(it.toFeature(), System.currentTimeMillis()))
                }
        }
    }
}
