/*
 * Applies a tapped search result to both the map and the search view models, with kind 0 handling
 * a PlaceSearchResult and any other kind a GeocodingSearchFeature. Both paths start background
 * work, clear focus, update the query, turn search off and set the input text. The launched
 * coroutines are not awaited, so the later steps run before they finish.
 */
package app.ui.map

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.lifecycle.viewModelScope
import app.geocoding.GeocodingSearchFeature
import app.geocoding.PlaceSearchResult
import app.map.MapViewModel
import app.map.SaveFeatureCoroutine
import app.map.state
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mapsearch.MapSearchViewModel
import mapsearch.SearchHistoryContinuation
import mapsearch.SelectGeocodingFeatureContinuation

internal class SearchResultClickHandler(
    private val kind: Int,
    private val viewModel: MapViewModel,
    private val inputText: MutableState<String>,
    private val mapViewModel: MapSearchViewModel,
    private val focusManager: FocusManager
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val item = p1 as PlaceSearchResult
                viewModel.viewModelScope.launch(block = SaveFeatureCoroutine(item, viewModel))
                mapViewModel.viewModelScope.launch(Dispatchers.IO, block = SearchHistoryContinuation(mapViewModel, item, null))
                focusManager.clearFocus()
                mapViewModel.updateSearchQuery(viewModel.selectedPoint, null, "")
                mapViewModel.setSearchEnabled(false)
                // The input is emptied, matching the empty query set above.
                inputText.value = ""
            }
            else -> {
                val feature = p1 as GeocodingSearchFeature
                // Pairing the feature with the current time makes each pick a new value, so
                // choosing the same feature twice still changes the state.
                viewModel.state = viewModel.state.copy(searchLocation = Pair(feature.toFeature(), System.currentTimeMillis()))
                mapViewModel.viewModelScope.launch(Dispatchers.IO, block = SelectGeocodingFeatureContinuation(mapViewModel, feature, null))
                focusManager.clearFocus()
                mapViewModel.updateSearchQuery(viewModel.selectedPoint, null, feature.placeName)
                mapViewModel.setSearchEnabled(false)
                inputText.value = feature.placeName
            }
        }
    }
}
