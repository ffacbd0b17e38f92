// Shortened size modifiers of foundation.layout, sizes in dp.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import m0.omits

object c_2 {
    /** fillMaxSize(). */
    @JvmField val c: Modifier = Modifier.fillMaxSize()

    @JvmStatic fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)

    @JvmStatic fun d(modifier: Modifier): Modifier = modifier.fillMaxSize()

    @JvmStatic fun e(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    @JvmStatic fun f(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic fun f(modifier: Modifier, height: Int): Modifier = modifier.height(height.dp)

    @JvmStatic fun o(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    @JvmStatic fun o(modifier: Modifier, size: Int): Modifier = modifier.size(size.dp)

    @JvmStatic fun p(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)

    @JvmStatic fun s(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    /** sizeIn with no maximum height; the mask leaves out the minimum width or height. */
    @JvmStatic
    fun r(modifier: Modifier, minWidth: Float, minHeight: Float, maxWidth: Float, mask: Int): Modifier =
        modifier.sizeIn(
            if (mask.omits(0)) Dp.Unspecified else minWidth.dp, if (mask.omits(1)) Dp.Unspecified else minHeight.dp,
            if (mask.omits(2)) Dp.Unspecified else maxWidth.dp, Dp.Unspecified
        )

    @JvmStatic fun w(modifier: Modifier): Modifier = modifier.wrapContentWidth()
}
