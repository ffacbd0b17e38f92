/*
 * Lays out the search area of the filter panel above a list of items, with 24dp of padding at the
 * top. ParkingTutorialContent is limited to the SEARCH mode, and its item2Content slot hosts the
 * search row. Callbacks are renamed on the way through, for example onQueryUpdate becomes onSelect
 * and onClear becomes the footer. The items list and the expanded search results are never shown
 * at the same time.
 */
package app.map.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.list.ItemsList
import app.map.ParkingTutorialState
import app.core3.ParkingTutorialContent
import reveal.RevealManager

@Composable
fun AnimatedVisibilityScope.FilterPanelContent(
    mode: ParkingTutorialState,
    onQueryChange: (ParkingTutorialState) -> Unit,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
    items: List<Any>,
    showResults: Boolean,
    onEmptyAction: (Any) -> Unit,
    query: String,
    onQueryUpdate: (String) -> Unit,
    onFilterApplied: () -> Unit,
    onCancelFilter: () -> Unit,
    onSelectItem: (String) -> Unit,
    scope: RevealManager,
    onClear: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(top = 24.dp),
    ) {
        ParkingTutorialContent(
            mode = mode,
            onQueryChange = onQueryChange,
            onPrimaryAction = onPrimaryAction,
            onSecondaryAction = onSecondaryAction,
            visibleModes = listOf(
                ParkingTutorialState.SEARCH,
            ),
            item2Content = {
                WeightedRevealContent(
                    isExpanded = showResults,
                    label = query,
                    onSelect = onQueryUpdate,
                    onDismiss = onFilterApplied,
                    onClose = onCancelFilter,
                    onChange = onSelectItem,
                    sheet = scope,
                    footer = onClear
                )
            },
        )

        // The list shows only when there are items and showResults is false; an empty list stays
        // hidden even when results are closed.
        ItemsList(
            items = items,
            visibleWhen = items.isNotEmpty() && showResults.not(),
            onAction = onEmptyAction
        )
    }
}
