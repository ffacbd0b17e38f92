/*
 * Draws the map search's results in a LazyColumn that animates in and out with visible. The query
 * decides the content: a non-blank query shows two sections built by section, and a blank one
 * shows the recent searches. The caller owns the expanded flags; section only reports the flag's
 * new value. Each row is a ResultRow followed by a divider. The point parameter is not read.
 */
package app.ui.util

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.geocoding.GeocodingSearchFeature
import app.geocoding.PlaceSearchResult
import app.geocoding.PlaceSearchResultType
import app.parking.ParkingPointOfSale
import app.theme.AppColors
import app.theme.AppTypography
import com.mapbox.geojson.Point
import nl.qualadex.one.R
import search.PlaceSearchResultWithLocation

/** How many results a collapsed section shows. */
private const val COLLAPSED_COUNT = 3

/**
 * The map search's results under the search field: while a query is typed, the found addresses
 * and parking locations (each section collapsed to its first results until expanded); without a
 * query, the recent searches, each deletable. A chosen result is handed to the click callbacks
 * (SearchResultClickHandler moves the map to it and keeps it in the history) after its click is
 * logged (MapSearchClickHandler).
 */
@Composable
fun SearchResults(
    visible: Boolean,
    searchQuery: String,
    geocodingSearchFeatures: List<GeocodingSearchFeature>,
    parkingPointOfSaleList: List<ParkingPointOfSale>,
    placeSearchResultWithRelationsList: List<PlaceSearchResultWithLocation>,
    @Suppress("UNUSED_PARAMETER") point: Point?,
    onGeocodingSearchFeatureSearchItemClick: (Any) -> Unit,
    onLocationSearchItemClick: (Any) -> Unit,
    onDeleteSearchItemClick: (Any) -> Unit,
    isGeocodingSearchFeaturesExpanded: Boolean,
    onToggleIsGeocodingSearchFeaturesExpanded: (Any) -> Unit,
    isParkingPointOfSaleLocationWithParkingZoneListExpanded: Boolean,
    onToggleIsParkingPointOfSaleLocationWithParkingZoneListExpanded: (Any) -> Unit,
    onLogSearchItemEvent: (Any) -> Unit,
    onLogPlaceSearchResultItemEvent: (Any) -> Unit,
) {
    // When visible is false, the whole list animates out and nothing is shown.
    AnimatedVisibility(visible) {
        LazyColumn(modifier = Modifier.fillMaxWidth().background(AppColors.background)) {
            // A query of only spaces counts as no query, so the recent searches are shown.
            if (searchQuery.isNotBlank()) {
                // A section with no results is left out entirely, header included.
                section(
                    R.string.map_search_addresses, geocodingSearchFeatures,
                    isGeocodingSearchFeaturesExpanded, onToggleIsGeocodingSearchFeaturesExpanded,
                ) { feature ->
                    ResultRow(feature.text, feature.placeName) {
                        // The click is logged before the callback runs, on every address tap.
                        onLogSearchItemEvent(PlaceSearchResultType.ADDRESS)
                        onGeocodingSearchFeatureSearchItemClick(feature)
                    }
                }
                section(
                    R.string.map_search_parking_locations, parkingPointOfSaleList,
                    isParkingPointOfSaleLocationWithParkingZoneListExpanded,
                    onToggleIsParkingPointOfSaleLocationWithParkingZoneListExpanded,
                ) { pointOfSale ->
                    ResultRow(pointOfSale.name, null) {
                        onLogSearchItemEvent(PlaceSearchResultType.PARKING_LOCATION)
                        // Parking rows hand on a PlaceSearchResult, the same type the history rows
                        // hand on. Address rows hand on the feature itself.
                        onLocationSearchItemClick(PlaceSearchResult(pointOfSale.locationId, PlaceSearchResultType.PARKING_LOCATION))
                    }
                }
            } else if (placeSearchResultWithRelationsList.isNotEmpty()) {
                // With a blank query and no history, the column stays empty.
                item { SectionHeader(R.string.map_search_recent_searches) }
                items(placeSearchResultWithRelationsList) { row ->
                    val result = PlaceSearchResult(row.placeSearchResult.locationId, PlaceSearchResultType.valueOf(row.placeSearchResult.type))
                    // The name falls back in order: the address's place name, then the parking
                    // location's name, then the bare locationId.
                    val name = row.geocodingSearchFeature?.placeName
                        ?: row.parkingPointOfSaleLocationWithParkingZoneView?.name ?: result.locationId
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The weight leaves the delete button its own width.
                        Column(modifier = Modifier.weight(1f)) {
                            ResultRow(name, null) {
                                onLogPlaceSearchResultItemEvent(result.type)
                                onLocationSearchItemClick(result)
                            }
                        }
                        // Deleting passes the same result that a tap would, and logs nothing.
                        TextButton(onClick = { onDeleteSearchItemClick(result) }) {
                            Text(stringResource(R.string.map_search_delete), color = AppColors.primary)
                        }
                    }
                }
            }
        }
    }
}

/** A titled section of results, showing its first few until it is expanded. */
private fun <T> LazyListScope.section(
    title: Int,
    results: List<T>,
    expanded: Boolean,
    onToggleExpanded: (Any) -> Unit,
    row: @Composable (T) -> Unit,
) {
    // An empty list adds nothing, not even a header.
    if (results.isEmpty()) return
    item { SectionHeader(title) }
    // With 5 results: collapsed, the first 3 show with a show-more button; expanded, all 5 show
    // with a show-less button.
    items(if (expanded) results else results.take(COLLAPSED_COUNT)) { row(it) }
    // With 3 or fewer results there is no toggle button, and every result shows whatever expanded
    // says.
    if (results.size > COLLAPSED_COUNT) {
        item {
            // This passes the negated flag. The section changes only once the caller updates
            // isExpanded.
            TextButton(onClick = { onToggleExpanded(!expanded) }) {
                Text(stringResource(if (expanded) R.string.map_search_show_less else R.string.map_search_show_more), color = AppColors.primary)
            }
        }
    }
}

@Composable
private fun SectionHeader(title: Int) {
    Text(
        stringResource(title),
        style = AppTypography.titleSmall,
        color = AppColors.textPrimary,
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 8.dp),
    )
}

@Composable
private fun ResultRow(title: String, subtitle: String?, onClick: () -> Unit) {
    // The whole row width is clickable, padding included.
    Column(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp)) {
        Text(title, style = AppTypography.bodyLarge, color = AppColors.textPrimary)
        if (subtitle != null) Text(subtitle, style = AppTypography.bodySmall, color = AppColors.text)
    }
    // Every row, including the last of a section, gets a divider below it.
    HorizontalDivider(color = AppColors.divider)
}
