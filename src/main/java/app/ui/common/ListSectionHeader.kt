package app.ui.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.AppTypography

/** A list section's title with its item count; a tap opens or closes the section ([onToggle] gets the new state). */
@Composable
fun ListSectionHeader(titleRes: Int, count: Int, expanded: Boolean, onToggle: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth().clickable { onToggle(!expanded) }.padding(horizontal = 16.dp, vertical = 12.dp)) {
        Text("${stringResource(titleRes)} ($count)", style = AppTypography.titleSmall, color = AppColors.textPrimary, modifier = Modifier.weight(1f))
        Text(if (expanded) "−" else "+", style = AppTypography.titleSmall, color = AppColors.primary)
    }
}
