/*
 * Draws the toggle button's label as headline text from a fixed string resource, in the normal
 * button text color when enabled and the disabled color otherwise.
 */
package app.parking5

import W0.M_2
import X.D3_2
import androidx.compose.runtime.Composable
import app.theme.AppColors
import app.theme.TextStyles
import W0.a
import androidx.compose.foundation.layout.RowScope

class ToggleButtonContent(
    private val enabled: Boolean,
) {
    @Composable
    fun invoke(scope: RowScope) {
        D3_2.b(
            text = io.sentry.config.a_2.L(2131952322),
            style = M_2.a(
                TextStyles.headlineLarge,
                color = if (enabled) AppColors.buttonText else AppColors.buttonTextDisabled
            )
        )
    }
}
