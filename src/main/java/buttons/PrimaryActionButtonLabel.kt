/*
 * Draws the primary action button's text in the large label style.
 */
package buttons

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
import app.theme.AppColors
import theme.AppTypography

/** The word on the primary action button. */
@Composable
fun PrimaryActionButtonLabel() {
    // Only the style's colour is replaced.
    Text(stringResource(R.string.primary_action), style = AppTypography.labelLarge.copy(color = AppColors.primaryContent))
}
