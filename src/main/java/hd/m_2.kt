// A shortened bag; its Compose members: Image(painter) as lowered code calls it, and text units
// in sp as their raw Long (the unit in the high word, 1 for sp).
package hd

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import m0.compose
import m0.omits

object m_2 {
    /** Image; a set bit of the default mask leaves that parameter at its default. */
    @JvmStatic
    fun b(
        painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?,
        contentScale: ContentScale?, alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int,
        default: Int
    ) = composer.compose {
        Image(
            painter, contentDescription,
            if (default.omits(2)) Modifier else modifier ?: Modifier,
            if (default.omits(3)) Alignment.Center else alignment ?: Alignment.Center,
            if (default.omits(4)) ContentScale.Fit else contentScale ?: ContentScale.Fit,
            if (default.omits(5)) DefaultAlpha else alpha,
            if (default.omits(6)) null else colorFilter
        )
    }

    /** value.sp, raw. */
    @JvmStatic fun s(value: Int): Long = u(value.toFloat(), SP)

    /** A raw text unit of the given value and unit type. */
    @JvmStatic fun u(value: Float, type: Long): Long = type or (value.toRawBits().toLong() and 0xffffffffL)

    /** Arithmetic on a text unit needs its unit to be given. */
    @JvmStatic
    fun m(value: Long) {
        require(value and 0xff00000000L != 0L) { "Cannot perform operation for Unspecified type." }
    }

    private const val SP = 0x100000000L
}
