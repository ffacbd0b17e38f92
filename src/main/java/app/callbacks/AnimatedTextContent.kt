/*
 * Draws one line of caption-styled text inside an animated-visibility content slot. The string
 * resource textResId is resolved through the composer, the caption style is copied with textColor,
 * and the result is emitted as a text composable. Branch 0 and the else branch run the same steps,
 * so every kind gives the same output.
 */
package app.callbacks

import androidx.compose.animation.AnimatedVisibilityScope as VisibilityScope
import androidx.compose.ui.Modifier
import app.core.UnitValue
import app.functions.ThreeArgFunction
import app.core2.TextComposables
import app.ui.text.TextStyleSpec
import app.runtime.ComposeContext
import app.theme.AppTypography

class AnimatedTextContent(
    val textResId: Int,
    val textColor: Long,
    val kind: Int,
) : ThreeArgFunction {

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any {
        when (this.kind) {
            0 -> {
                // The casts of the first and third arguments only check their types. A wrong type
                // throws ClassCastException before anything is drawn.
                val scope = o as VisibilityScope
                val composer = o1 as ComposeContext
                (o2 as Number).toInt()
                val s = io.sentry.config.a_2.L(composer, textResId)
                // Only textColor overrides the caption style here; the other arguments are passed
                // as zeros and nulls.
                val style = TextStyleSpec.copyDefault(
                    AppTypography.captionStyle, textColor, 0L, null, null, 0L, 0L, null, null, 16777214,
                )
                TextComposables.text(
                    s, androidx.compose.foundation.layout.b_2.n(Modifier, 0.0f, 4f, 0.0f, 0.0f, 13),
                    0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 131068,
                )
                return UnitValue.INSTANCE
            }
            else -> {
                val scope = o as VisibilityScope
                val composer = o1 as ComposeContext
                (o2 as Number).toInt()
                val s = io.sentry.config.a_2.L(composer, textResId)
                val style = TextStyleSpec.copyDefault(
                    AppTypography.captionStyle, textColor, 0L, null, null, 0L, 0L, null, null, 16777214,
                )
                TextComposables.text(
                    s, androidx.compose.foundation.layout.b_2.n(Modifier, 0.0f, 4f, 0.0f, 0.0f, 13),
                    0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 131068,
                )
                return UnitValue.INSTANCE
            }
        }
    }
}
