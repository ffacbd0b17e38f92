/*
 * Drives the map search screen by holding one MapSearchState and replacing it through copy, so
 * each result list changes on its own. Each query edit starts a geocoding lookup and a parking
 * point-of-sale search in viewModelScope. Each lookup is tracked by its own Job, so a newer query
 * cancels the older one. Search history is reloaded from SearchRepository after an add, after a
 * delete and whenever search is toggled, and is written to state on the main thread.
 */
package mapsearch

import analytics.AnalyticsEvent
import analytics.AnalyticsEventManager
import app.geocoding.GeocodingSearchFeature
import app.geocoding.SearchHistoryItem
import app.geocoding.SearchHistoryItemType
import app.parking7.ParkingZoneRepository
import app.parking7.searchPlaces
import app.search.SearchRepository
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mapbox.geojson.Point
import com.mapbox.turf.TurfMeasurement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MapSearchViewModel(
    val searchRepository: SearchRepository,
    private val parkingRepository: ParkingZoneRepository,
    private val analyticsEventManager: AnalyticsEventManager
) : ViewModel() {
    /**
     * Compose snapshot state: assigning a new copy to value is what lets composables reading it
     * recompose.
     */
    private val uiState = mutableStateOf(
        MapSearchState(
            isSearchEnabled = false,
            searchQuery = "",
            geocodingSearchFeatures = emptyList(),
            parkingPointOfSaleList = emptyList(),
            placeSearchResultWithRelationsList = emptyList(),
            isGeocodingSearchFeaturesExpanded = false,
            isParkingPointOfSaleLocationWithParkingZoneListExpanded = false
        )
    )

    private var searchJob: Job? = null
    private var geocodeJob: Job? = null

    /**
     * Often called from IO, so the repository read runs on the caller's dispatcher and only the
     * state write moves to Main.
     */
    private suspend fun loadSearchHistory() {
        val result =
            searchRepository.getSearchHistory()
        withContext(Dispatchers.Main) {
            setUiState(
                getUiState().copy(
                    placeSearchResultWithRelationsList = result,
                )
            )
        }
    }

    fun getUiState(): MapSearchState = uiState.value

    fun updateSearchQuery(currentLoc: Point?, cameraState: Point?, query: String) {
        setUiState(getUiState().copy(searchQuery = query))

        //geocode the query
        geocodeJob?.cancel()
        // Geocoding needs at least 3 characters and parking search needs 2. With "ab", the
        // geocoding list is cleared while the parking search still runs. The geocoding bias point
        // is currentLoc, falling back to cameraState.
        if (query.length >= 3) {
            geocodeJob = viewModelScope.launch {
                val features = searchRepository.geocodeAround(
                    query,
                    currentLoc ?: cameraState
                )
                // Drops results from a job cancelled by a newer query, so stale features never
                // overwrite fresh ones.
                if (!isActive) return@launch
                setUiState(
                    getUiState().copy(
                        geocodingSearchFeatures = features
                    )
                )
            }
        } else {
            setUiState(getUiState().copy(geocodingSearchFeatures = emptyList()))
        }

        //search parking points of sale
        if (query.length >= 2) {
            // Both the geocoding and parking searches are cancelled when the query changes.
            searchJob?.cancel()
            searchJob = viewModelScope.launch {
                // Results are grouped by locationId and reduced to the point of sale nearest
                // currentLoc. For example, entries at 2 km and 0.5 km keep the 0.5 km one. Without
                // currentLoc every sort key is null, so the stable sort keeps the first one
                // returned.
                val searchResults = parkingRepository.searchPlaces(query)
                // one point of sale per location
                val uniqueResults = searchResults
                    .groupBy { it.locationId }
                    .map { (_, places) ->
                        places.sortedWith(compareBy { place ->
                            currentLoc?.let { TurfMeasurement.distance(it, place.point) }
                        }).first()
                    }

                if (!isActive) return@launch
                setUiState(
                    getUiState().copy(
                        parkingPointOfSaleList = uniqueResults,
                    )
                )
            }
        } else {
            // Cancelling here stops an earlier search for 2 or more characters from refilling the
            // list after it is cleared.
            searchJob?.cancel()
            setUiState(getUiState().copy(parkingPointOfSaleList = emptyList()))
        }
    }

    fun onGeocodingSearchFeatureSelected(feature: GeocodingSearchFeature) {
        viewModelScope.launch {
            // The feature is saved before its id goes into history, so the entry refers to a
            // stored feature. The history add and the reload then run on IO.
            searchRepository.saveGeocodingSearchFeature(feature)
            val historyItem = SearchHistoryItem(feature.id, SearchHistoryItemType.GEOCODING_SEARCH_FEATURE)
            viewModelScope.launch(Dispatchers.IO) {
                searchRepository.addToSearchHistory(historyItem)
                loadSearchHistory()
            }
        }
    }

    fun deleteSearchHistoryItem(item: SearchHistoryItem) {
        viewModelScope.launch {
            searchRepository.deleteFromSearchHistory(item)
            loadSearchHistory()
            analyticsEventManager.logEvent(AnalyticsEvent.MAP_DELETE_SEARCH_HISTORY_LIST_ITEM_BUTTON)
        }
    }

    fun setSearchEnabled(enabled: Boolean) {
        setUiState(getUiState().copy(isSearchEnabled = enabled))
        // History is reloaded whether search is being enabled or disabled; only enabling is
        // logged.
        viewModelScope.launch(Dispatchers.IO) {
            loadSearchHistory()
        }

        if (enabled) {
            analyticsEventManager.logEvent(AnalyticsEvent.MAP_SEARCH_TEXT_FIELD)
        }
    }

    fun setUiState(state: MapSearchState) {
        uiState.value = state
    }
}
