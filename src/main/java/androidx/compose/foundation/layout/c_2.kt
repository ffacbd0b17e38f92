// Shortened size modifiers of foundation.layout. Sizes are in dp, as lowered code passes them
// (Float or Int) or as Dp.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import m0.dp
import m0.omits

object c_2 {
    /** fillMaxSize(). */
    @JvmField val c: Modifier = Modifier.fillMaxSize()

    @JvmStatic fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)

    @JvmStatic fun d(modifier: Modifier): Modifier = modifier.fillMaxSize()

    @JvmStatic fun e(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    @JvmStatic fun f(modifier: Modifier, height: Any): Modifier = modifier.height(dp(height))

    @JvmStatic fun o(modifier: Modifier, size: Any): Modifier = modifier.size(dp(size))

    @JvmStatic fun p(modifier: Modifier, width: Any, height: Any): Modifier = modifier.size(dp(width), dp(height))

    @JvmStatic fun s(modifier: Modifier, width: Any): Modifier = modifier.width(dp(width))

    /** sizeIn with no maximum height; the mask leaves out the minimum width or height. */
    @JvmStatic
    fun r(modifier: Modifier, minWidth: Any, minHeight: Any, maxWidth: Any, mask: Int): Modifier =
        modifier.sizeIn(
            if (mask.omits(0)) Dp.Unspecified else dp(minWidth), if (mask.omits(1)) Dp.Unspecified else dp(minHeight),
            if (mask.omits(2)) Dp.Unspecified else dp(maxWidth), Dp.Unspecified
        )

    @JvmStatic fun w(modifier: Modifier): Modifier = modifier.wrapContentWidth()
}
