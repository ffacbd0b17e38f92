/*
 * Lays out a row holding a search field and, while the search is collapsed, a footer overlay shown
 * through the reveal manager. The field takes all width left over after the footer because of
 * weight(1f). It is also registered as the revealable target for the SEARCH key, so the reveal
 * manager can highlight it with a 40dp rounded outline and no padding. The six text and action
 * callbacks are passed straight to SearchField with the same names.
 */
package app.map.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.map.ParkingTutorialState
import app.overlay.ShowContentByKey
import app.search.SearchField
import reveal.RevealItemScope
import reveal.RevealManager
import reveal.RevealRoundRect

@Composable
fun RevealItemScope.WeightedRevealContent(
    isExpanded: Boolean,
    label: String,
    onSelect: (String) -> Unit,
    onDismiss: () -> Unit,
    onClose: () -> Unit,
    onChange: (String) -> Unit,
    sheet: RevealManager,
    footer: () -> Unit,
) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(bottom = 12.dp)
    ) {
        SearchField(
            isExpanded = isExpanded,
            label = label,
            onSelect = onSelect,
            onDismiss = onDismiss,
            onClose = onClose,
            onChange = onChange,
            modifier = Modifier
                .weight(1f)
                .revealable(
                    key = ParkingTutorialState.SEARCH,
                    shape = RevealRoundRect(40.dp),
                    padding = PaddingValues(0.dp),
                ),
        )
        // The footer is removed while the search is expanded, which lets the field take the whole
        // row.
        AnimatedVisibility(
            visible = isExpanded.not(),
            content = {
                ShowContentByKey(
                    manager = sheet,
                    content = footer
                )
            }
        )
    }
}
