/*
 * Draws a checkbox followed by a column holding the text and, only when descriptionRes is not
 * null, a description under it. Only the checkbox responds to taps; the Row itself has no click
 * handler.
 */
package app.ui.util

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.AppColors
import app.theme.TextStyles

/**
 * A setting's checkbox with its text [textRes] and, below it, its description [descriptionRes]
 * (as the settings' option rows and the consent call it).
 */
@Composable
fun CheckboxRow(
    textRes: Int,
    descriptionRes: Int? = null,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Any?,
    enabled: Boolean = true,
) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // The callback gets the new checked state, and its return value is dropped.
        Checkbox(checked = checked, onCheckedChange = { onCheckedChange(it) }, enabled = enabled)
        // weight(1f) gives the texts all the width the checkbox leaves, so long texts wrap instead
        // of pushing it out.
        Column(Modifier.weight(1f)) {
            Text(stringResource(textRes), style = TextStyles.body.copy(color = AppColors.textPrimary))
            if (descriptionRes != null) {
                Text(stringResource(descriptionRes), style = TextStyles.caption.copy(color = AppColors.textSecondary))
            }
        }
    }
}
