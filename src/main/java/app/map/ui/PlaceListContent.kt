/*
 * Fills a lazy list with place rows in one of two layouts, chosen by whether the query is blank. A
 * non-blank query gives a results section and a recent section with headers, capped lists, a
 * divider and empty-state rows. A blank query gives only the history list. Every click is passed
 * on to a callback, and the function keeps no state.
 */
package app.map.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.mapbox.geojson.Point

/**
 * With a query, shows both result sections (three entries each unless expanded) and their
 * empty states; without one, shows the search results list under its header.
 */
fun LazyListScope.placeListContent(
    query: String,
    results: List<Any?>,
    expanded: Boolean,
    recent: List<Any?>,
    expandedRecent: Boolean,
    searchResults: List<Any?>,
    onItemClick: (Any?) -> Unit,
    location: Point?,
    onLocationClick: (Any?) -> Unit,
    onExpand: (Any?) -> Unit,
    onExpandRecent: (Any?) -> Unit,
    itemContent: (Any?) -> Unit,
    onEdit: (Any?) -> Unit,
    onRemove: (Any?) -> Unit,
) {
    if (!query.isBlank()) {
        if (results.isNotEmpty()) {
            item { ListSectionHeader(results, expanded, onItemClick) }
            // A collapsed section shows at most three rows. Five results give three rows, and two
            // results give both, because take(3) never pads.
            val list = if (expanded) results else results.take(3)
            items(list) { place -> PlaceListItem(place, location, onLocationClick, onExpand) }
        }
        if (recent.isNotEmpty()) {
            item { ListSectionHeader(recent, expandedRecent, onExpandRecent) }
            val list = if (expandedRecent) recent else recent.take(3)
            items(list) { place -> PlaceListItem(place, location, itemContent, onExpand) }
        }
        if (results.isNotEmpty() || recent.isNotEmpty()) {
            item(content = PlaceListSections.divider)
        }
        // Each empty state is added even when the other section has entries. When both are empty,
        // no divider appears but both empty-state rows do.
        if (results.isEmpty()) {
            item(content = PlaceListSections.noResults)
        }
        if (recent.isEmpty()) {
            item(content = PlaceListSections.noRecent)
        }
    } else {
        if (searchResults.isNotEmpty() && query.isBlank()) {
            item(content = PlaceListSections.historyHeader)
            items(searchResults) { place ->
                SearchResultItem(place, location, onLocationClick, onEdit, itemContent, onRemove)
            }
        }
    }
}
