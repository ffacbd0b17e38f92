/*
 * Holds RowScope content for a text button: one D3_2.b call whose first argument comes from
 * io.sentry.config.a_2.L with a fixed id, styled with TextStyles.textButton and
 * AppColors.textButton.
 */
package app.ui

import W0.M_2
import X.D3_2
import app.theme.AppColors
import app.theme.TextStyles
import a0.*
import W0.a
import androidx.compose.foundation.layout.RowScope

val textButtonContent: (RowScope, a0.l_2, Int) -> Unit = { _, composer, changed ->
    if ((changed and 0x11) == 16 && (composer as a0.q).B()) {
        composer.R()
    } else {
        D3_2.b(
            io.sentry.config.a_2.L(composer, 2131951705), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
            M_2.a(TextStyles.textButton, AppColors.textButton, 0L, null, null, 0L, 0L, null, null, 16777214),
            composer, 0, 0, 131070
        )
    }
}
