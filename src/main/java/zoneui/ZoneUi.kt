/*
 * Two small Compose pieces for a zone screen: a padded column of the zone's texts, each in its own
 * typography style and colour, and a text button that hands clicks straight to the caller.
 */
package zoneui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.theme.AppColors
import theme.AppTypography

/** A zone's label, with its sub-label and caption when it has them. */
@Composable
fun ZoneSummary(label: String, subLabel: String?, caption: String?) {
    Column(Modifier.padding(horizontal = 24.dp)) {
        Text(label, style = AppTypography.titleMedium.copy(color = AppColors.textPrimary))
        // A null sub-label or caption leaves its line out entirely, so the column shrinks instead
        // of keeping an empty row.
        if (subLabel != null) Text(subLabel, style = AppTypography.bodyMedium.copy(color = AppColors.textSecondary))
        if (caption != null) Text(caption, style = AppTypography.labelSmall.copy(color = AppColors.textSecondary))
    }
}

/** The button that opens the feedback form. */
@Composable
fun FeedbackPrompt(onClick: () -> Unit) {
    TextButton(onClick = onClick, modifier = Modifier.padding(horizontal = 16.dp)) {
        // The accent colour sets the prompt apart from the zone texts.
        Text(stringResource(R.string.menu_item_feedback), style = AppTypography.labelLarge.copy(color = AppColors.accent))
    }
}
