// Shortened padding, offset and intrinsic-size modifiers of foundation.layout. Sizes are in dp,
// as lowered code passes them (Float or Int) or as Dp; a trailing mask marks the left-out
// paddings, which are 0.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import m0.dp
import m0.omits

/**
 * Each function turns its untyped sizes into Dp through m0's dp and passes them to the
 * foundation.layout modifier of the same role.
 */
object b_2 {
    /**
     * Four-sided padding: a side that the mask marks as left out becomes 0.dp and its argument is
     * not read. With only position 0 marked, the result is padding(0.dp, top, end, bottom).
     */
    @JvmStatic
    fun n(modifier: Modifier, start: Any, top: Any, end: Any, bottom: Any, mask: Int): Modifier =
        modifier.padding(
            if (mask.omits(0)) 0.dp else dp(start), if (mask.omits(1)) 0.dp else dp(top),
            if (mask.omits(2)) 0.dp else dp(end), if (mask.omits(3)) 0.dp else dp(bottom)
        )

    /**
     * Symmetric padding: mask position 0 sets horizontal to 0.dp and position 1 sets vertical to
     * 0.dp.
     */
    @JvmStatic
    fun l(modifier: Modifier, horizontal: Any, vertical: Any, mask: Int): Modifier =
        modifier.padding(if (mask.omits(0)) 0.dp else dp(horizontal), if (mask.omits(1)) 0.dp else dp(vertical))

    /**
     * Applies one value to all four sides and takes no mask.
     */
    @JvmStatic fun j(modifier: Modifier, all: Any): Modifier = modifier.padding(dp(all))

    @JvmStatic
    fun k(modifier: Modifier, horizontal: Any, vertical: Any): Modifier = modifier.padding(dp(horizontal), dp(vertical))

    /**
     * Same as n with every side given, so each argument is converted.
     */
    @JvmStatic
    fun m(modifier: Modifier, start: Any, top: Any, end: Any, bottom: Any): Modifier =
        modifier.padding(dp(start), dp(top), dp(end), dp(bottom))

    @JvmStatic fun i(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)

    /**
     * Builds PaddingValues that hold one value for all sides.
     */
    @JvmStatic fun a(all: Any): PaddingValues = PaddingValues(dp(all))

    /**
     * The PaddingValues form of l, using the same mask positions.
     */
    @JvmStatic
    fun b(horizontal: Any, vertical: Any, mask: Int): PaddingValues =
        PaddingValues(if (mask.omits(0)) 0.dp else dp(horizontal), if (mask.omits(1)) 0.dp else dp(vertical))

    /**
     * Offsets by x, then y; both are converted to Dp first.
     */
    @JvmStatic fun h(modifier: Modifier, x: Any, y: Any): Modifier = modifier.offset(dp(x), dp(y))

    /**
     * Sets the width to the child's min or max intrinsic width.
     */
    @JvmStatic fun o(modifier: Modifier, intrinsicSize: IntrinsicSize): Modifier = modifier.width(intrinsicSize)
}
