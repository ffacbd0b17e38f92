/*
 * Handles map search list events, using kind to decide what the single argument is. Kind 0 deletes
 * a history entry, kinds 1 and 2 set expansion flags in the UI state, kinds 3 and 4 log result and
 * history clicks, and any other kind turns search on or off. The argument is cast to the type its
 * kind expects, so a mismatched value throws ClassCastException.
 */
package app.ui.map

import analytics.AnalyticsEvent
import androidx.lifecycle.viewModelScope
import app.geocoding.PlaceSearchResult
import app.geocoding.PlaceSearchResultType
import app.ui.common.ViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mapsearch.DeleteSearchHistoryItemContinuation
import mapsearch.MapSearchViewModel
import re.notifica.internal.modules.NotificareEventsModuleImpl

internal class MapSearchClickHandler(
    private val mapViewModel: MapSearchViewModel,
    private val kind: Int
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val item = p1 as PlaceSearchResult
                // Deletion runs as a coroutine on the IO dispatcher inside the view model's scope,
                // so the call returns at once and the work stops if that scope is cancelled.
                mapViewModel.viewModelScope.launch(Dispatchers.IO, block = DeleteSearchHistoryItemContinuation(mapViewModel, item, null))
            }
            1 -> {
                // The state is read, copied with one flag replaced and written back, leaving every
                // other field as it was.
                mapViewModel.setUiState(mapViewModel.getUiState().copy(isGeocodingSearchFeaturesExpanded = p1 as Boolean))
            }
            2 -> {
                mapViewModel.setUiState(mapViewModel.getUiState().copy(isParkingPointOfSaleLocationWithParkingZoneListExpanded = p1 as Boolean))
            }
            3 -> {
                val type = p1 as PlaceSearchResultType
                // The when is an expression over both enum values, so a new result type must be
                // mapped here before the code compiles.
                val eventType = when (type) {
                    PlaceSearchResultType.ADDRESS -> "place"
                    PlaceSearchResultType.PARKING_LOCATION -> "parking_location"
                }
                ViewUtils.logCustomEvent(
                    AnalyticsEvent.MAP_SEARCH_LIST_ITEM,
                    NotificareEventsModuleImpl,
                    "map_search_location_result_click",
                    mapOf(Pair("type", eventType))
                )
            }
            4 -> {
                val type = p1 as PlaceSearchResultType
                val eventType = when (type) {
                    PlaceSearchResultType.ADDRESS -> "place"
                    PlaceSearchResultType.PARKING_LOCATION -> "parking_location"
                }
                ViewUtils.logCustomEvent(
                    AnalyticsEvent.MAP_SEARCH_HISTORY_LIST_ITEM,
                    NotificareEventsModuleImpl,
                    "map_recent_search_location_click",
                    mapOf(Pair("type", eventType))
                )
            }
            else -> {
                mapViewModel.setSearchEnabled(p1 as Boolean)
            }
        }
    }
}
