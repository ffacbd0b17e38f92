package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.TextStyles

/**
 * A row that is checked or not: the checkbox, the leading content (a plate, an icon), the label
 * and, when given, a secondary text under it. A tap anywhere on an enabled row toggles it.
 */
@Composable
fun CheckboxItem(
    modifier: Modifier,
    leadingContent: @Composable () -> Unit,
    label: String,
    secondaryText: String?,
    checked: Boolean,
    enabled: Boolean,
    onCheckedChange: () -> Unit,
) {
    Row(
        modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onCheckedChange).padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Checkbox(checked = checked, onCheckedChange = { onCheckedChange() }, enabled = enabled)
        leadingContent()
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(label, style = TextStyles.body.copy(color = if (enabled) AppColors.textPrimary else AppColors.textDisabled))
            if (secondaryText != null) {
                Text(secondaryText, style = TextStyles.caption.copy(color = AppColors.textSecondary))
            }
        }
    }
}
