/*
 * Draws one row of a lazy list of geocoding search features as a location list item with a click
 * action and a remove action. The row's display target depends on the metadata type. A
 * PlaceSearchResult built from the metadata id and type is shared by both actions.
 */
package app.map.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.geocoding.GeocodingSearchFeature
import app.map.components.LocationListItem
import app.geocoding.PlaceSearchResult
import app.search.PlaceSearchResultType
import com.mapbox.geojson.Point

class PlaceActionsItem(
    val items: List<GeocodingSearchFeature>,
    val point: Point,
    val onSelected: Function1<*, *>,
    val onDirections: Function1<*, *>,
    val onCall: Function1<*, *>,
    val onRemove: (PlaceSearchResult) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        val type = item.metadata.type
        val geocodingFeature = item.geocodingFeature
        // A geocoding entry with a feature goes through io.sentry.config.a_2.N, and a parking
        // entry uses its parking location. Any other entry, including a geocoding one with no
        // feature, gets a null target.
        val target: Any? = if (type == "GEOCODING_SEARCH_FEATURE" && geocodingFeature != null) {
            io.sentry.config.a_2.N(geocodingFeature)
        } else if (type == "PARKING_POINT_OF_SALE_LOCATION") {
            item.parkingLocation
        } else {
            null
        }

        val metadata = item.metadata
        // first throws NoSuchElementException when the metadata type matches no
        // PlaceSearchResultType entry by name.
        val resultType = PlaceSearchResultType.entries.first { it.name == metadata.type }
        val result = PlaceSearchResult(metadata.id, resultType)
        val onClick = remember(target, onSelected, onDirections, result, onCall) {
            PlaceActionsCallback(target, onSelected, onDirections, result, onCall)
        }
        val onRemoveClick = remember(onRemove, result) {
            // This is ActionCallback kind 0, so tapping the action calls onRemove with this row's
            // result.
            ActionCallback(0, onRemove, result)
        }
        LocationListItem(location = target, userLocation = point, onClick = onClick, onActionClick = onRemoveClick)
    }
}
