/*
 * Draws the subtitle in the secondary text colour, cut to two lines with an ellipsis.
 */
package rowtext

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import app.theme.AppColors
import theme.AppTypography

/** A row's subtitle, shown below its trailing slot. */
@Composable
fun SubtitleBody(subtitle: String?, @Suppress("UNUSED_PARAMETER") trailing: (@Composable () -> Unit)?) {
    // A null subtitle draws nothing, but an empty one still adds a Text.
    if (subtitle != null) {
        Text(subtitle, overflow = TextOverflow.Ellipsis, maxLines = 2, style = AppTypography.bodyMedium.copy(color = AppColors.textSecondary))
    }
}
