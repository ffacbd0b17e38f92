package app.feedback.form

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import app.theme.AppColors

/** The line above the station card's button panel. */
internal val PANEL_DIVIDER: @Composable AnimatedVisibilityScope.() -> Unit = {
    HorizontalDivider(color = AppColors.divider)
}
