// Shortened names of androidx.compose.ui.graphics, handed on to the real graphics API. Colors
// travel as their raw Long, as in lowered code.
package t0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor

typealias P_2 = SolidColor

/** SolidColor from a color, raw or Color. */
fun P_2(color: Any): SolidColor = SolidColor(m0.color(color))

/** The rectangle shape, and colors made from ARGB values. */
object J_2 {
    @JvmField val a: Shape = RectangleShape

    @JvmStatic fun d(argb: Long): Long = Color(argb).value.toLong()

    @JvmStatic fun y(argb: Int): Long = Color(argb).value.toLong()
}
