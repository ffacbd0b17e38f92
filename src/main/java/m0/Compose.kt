// Runs Compose API from the lowered code's hand-ons: the caller hands in its composer, and the
// real composable is called inside a composable lambda invoked with that composer.
package m0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

@Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
internal fun <T> Composer.compose(content: @Composable () -> T): T =
    (content as (Composer, Int) -> T)(this, 0)

/** Whether bit [index] of a lowered default mask is set, that is, the parameter is left out. */
internal fun Int.omits(index: Int): Boolean = this and (1 shl index) != 0

/**
 * The values that lowered code passes raw (a color as Long, a size in dp as Float or Int, a text
 * unit as Long) and that Kotlin callers may pass as Color, Dp or TextUnit.
 */
internal fun color(value: Any?): Color = when (value) {
    is Color -> value
    is Long -> Color(value.toULong())
    else -> Color.Unspecified
}

internal fun dp(value: Any?): Dp = when (value) {
    is Dp -> value
    is Number -> value.toFloat().dp
    else -> Dp.Unspecified
}

/** A raw TextUnit keeps its unit in bits 32 and 33 (1 sp, 2 em) and its size below. */
internal fun textUnit(value: Any?): TextUnit = when {
    value is TextUnit -> value
    value !is Long -> TextUnit.Unspecified
    value ushr 32 and 3L == 1L -> Float.fromBits(value.toInt()).sp
    value ushr 32 and 3L == 2L -> Float.fromBits(value.toInt()).em
    else -> TextUnit.Unspecified
}

/** A TextOverflow from its raw value (1 Clip, 2 Ellipsis, 3 Visible, 4 StartEllipsis, 5 MiddleEllipsis). */
internal fun textOverflow(raw: Int): TextOverflow = when (raw) {
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    4 -> TextOverflow.StartEllipsis
    5 -> TextOverflow.MiddleEllipsis
    else -> TextOverflow.Clip
}
