// Shortened padding, offset and intrinsic-size modifiers of foundation.layout, sizes in dp; a
// trailing mask marks the left-out paddings, which are 0.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import m0.omits

object b_2 {
    @JvmStatic
    fun n(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(
            if (mask.omits(0)) 0.dp else start.dp, if (mask.omits(1)) 0.dp else top.dp,
            if (mask.omits(2)) 0.dp else end.dp, if (mask.omits(3)) 0.dp else bottom.dp
        )

    @JvmStatic
    fun l(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(if (mask.omits(0)) 0.dp else horizontal.dp, if (mask.omits(1)) 0.dp else vertical.dp)

    @JvmStatic fun j(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    @JvmStatic fun j(modifier: Modifier, all: Int): Modifier = modifier.padding(all.dp)

    @JvmStatic
    fun k(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    @JvmStatic
    fun m(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    @JvmStatic fun i(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)

    @JvmStatic fun a(all: Float): PaddingValues = PaddingValues(all.dp)

    @JvmStatic
    fun b(horizontal: Float, vertical: Float, mask: Int): PaddingValues =
        PaddingValues(if (mask.omits(0)) 0.dp else horizontal.dp, if (mask.omits(1)) 0.dp else vertical.dp)

    @JvmStatic fun h(modifier: Modifier, x: Float, y: Float): Modifier = modifier.offset(x.dp, y.dp)

    @JvmStatic fun o(modifier: Modifier, intrinsicSize: IntrinsicSize): Modifier = modifier.width(intrinsicSize)
}
