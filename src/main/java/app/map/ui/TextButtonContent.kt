/*
 * Chooses how a text button label is drawn, based on kind.
 */
package app.map.ui

import X.M3_2
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.helpers.AppUtils
import app.theme.AppColors

/** Label of a text button: animated for kind 0, plain text coloured by the selection otherwise. */
@Composable
fun RowScope.TextButtonContent(selected: Boolean?, kind: Int) {
    // In the plain branch only an exact false selects the inactive colour, so both true and null
    // render as active.
    when (kind) {
        // The transition spec is remembered without keys, so it is created once and reused on
        // every recomposition.
        0 -> AnimatedContent(
            targetState = selected,
            transitionSpec = remember { M3_2(18) },
            label = "",
            content = TextButtonLabels.animatedLabel,
        )
        else -> Text(
            text = AppUtils.buttonLabel(),
            color = if (selected == false) AppColors.inactive else AppColors.active,
        )
    }
}
