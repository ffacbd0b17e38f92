/*
 * Draws the row at index as a location list item with a remembered click action. Kind 0 reads
 * items as SearchSuggestion and any other kind as LocationSuggestion, and each builds
 * LocationClickAction with a matching constructor.
 */
package app.map.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.locations.LocationSuggestion
import app.map.components.LocationListItem
import app.search.SearchSuggestion
import app.search.ui.LocationClickAction
import com.mapbox.geojson.Point

class SearchResultItem(
    val items: List<*>,
    val point: Point,
    val onSelected: Function1<*, *>,
    val onDetails: Function1<*, *>,
    val kind: Int
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        when (kind) {
            0 -> {
                // The cast throws if the list holds another type than the kind expects.
                val item = items[index] as SearchSuggestion
                // The action is recreated only when the item or either callback changes, so
                // recompositions that keep them reuse the same instance.
                val onClick = remember(onSelected, item, onDetails) {
                    LocationClickAction(onSelected, item, onDetails, 1)
                }
                LocationListItem(location = item, userLocation = point, onClick = onClick)
            }
            else -> {
                val item = items[index] as LocationSuggestion
                val onClick = remember(item, onSelected, onDetails) {
                    LocationClickAction(item, onSelected, onDetails)
                }
                LocationListItem(location = item, userLocation = point, onClick = onClick)
            }
        }
    }
}
