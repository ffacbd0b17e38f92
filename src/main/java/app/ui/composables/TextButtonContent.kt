package app.ui.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.AppColors
import app.ui.theme.AppTypography

/**
 * Label shown inside a text button.
 */
internal val TextButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(2131951722),
        color = AppColors.accent,
        style = AppTypography.button,
    )
}
