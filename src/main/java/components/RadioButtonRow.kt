/*
 * Renders a selectable list row whose selection state the caller owns and updates through onClick.
 */
package components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.TextStyles

/** One choice of a list: a radio button and its title; tapping the row chooses it. */
@Composable
fun renderRadioButton(title: String, selected: Boolean, onClick: (Boolean) -> Unit) {
    // The row takes the tap and passes the flipped state: tapping a selected row reports false, an
    // unselected one true.
    Row(
        Modifier.fillMaxWidth().selectable(selected) { onClick(!selected) }.padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With onClick null the button takes no taps itself, so a tap anywhere on the row counts
        // once.
        RadioButton(selected = selected, onClick = null)
        Text(title, Modifier.padding(start = 8.dp, top = 12.dp, bottom = 12.dp), style = TextStyles.body.copy(color = AppColors.textPrimary))
    }
}
