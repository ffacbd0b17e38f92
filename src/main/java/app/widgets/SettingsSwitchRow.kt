package app.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.TextStyles

/** How a switch row shows: a plain row, or one whose text opens the content below it. */
enum class SwitchRowStyle { PLAIN, DROPDOWN }

/**
 * A setting that is switched on or off: an optional icon, its text and the switch. In the
 * DROPDOWN style a tap on the text shows or hides [content] below the row.
 */
@Composable
fun SettingsSwitchRow(
    modifier: Modifier = Modifier,
    style: SwitchRowStyle,
    iconRes: Int?,
    textRes: Int,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    enabled: Boolean = true,
    content: @Composable () -> Unit = {},
) {
    var expanded by rememberSaveable { mutableStateOf(false) }
    Column(modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            if (iconRes != null) {
                Icon(painterResource(iconRes), contentDescription = null, tint = AppColors.iconTint)
                Spacer(Modifier.width(12.dp))
            }
            Text(
                stringResource(textRes),
                Modifier.weight(1f).clickable(enabled = style == SwitchRowStyle.DROPDOWN) { expanded = !expanded },
                style = TextStyles.body.copy(color = if (enabled) AppColors.textPrimary else AppColors.textDisabled),
            )
            Switch(checked = checked, onCheckedChange = onCheckedChange, enabled = enabled)
        }
        if (style == SwitchRowStyle.DROPDOWN && expanded) {
            Column(Modifier.padding(horizontal = 16.dp)) { content() }
        }
    }
}
