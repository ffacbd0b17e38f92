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

typealias s_2 = Color

/** A Color from its raw value (or a Color). */
fun s_2(value: Any): Color = m0.color(value)

/** The text of a Color held as its raw value, as a data class's toString writes it. */
fun Color.Companion.i(value: Long): String = s_2(value).toString()

/** The raw value of a Color. */
val Color.a: Long get() = value.toLong()

val Color.Companion.b: Color get() = Color.Black

val Color.Companion.g: Color get() = Color.Transparent

val Color.Companion.h: Color get() = Color.Unspecified

/** color.copy(alpha). */
fun Color.Companion.b(alpha: Float, color: Any): Color = m0.color(color).copy(alpha = alpha)

/** Whether two colors, raw or Color, are the same. */
fun Color.Companion.c(first: Any, second: Any): Boolean = m0.color(first) == m0.color(second)
