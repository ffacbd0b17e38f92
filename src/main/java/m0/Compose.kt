// Runs Compose API from the lowered code's hand-ons: the caller hands in its composer, and the
// real composable is called inside a composable lambda invoked with that composer.
package m0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

@Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
internal fun <T> Composer.compose(content: @Composable () -> T): T =
    (content as (Composer, Int) -> T)(this, 0)

/** Whether bit [index] of a lowered default mask is set, that is, the parameter is left out. */
internal fun Int.omits(index: Int): Boolean = this and (1 shl index) != 0

/** A Color from its raw value. */
internal fun color(raw: Long): Color = Color(raw.toULong())

/** A TextUnit from its raw value: the unit in bits 32 and 33 (1 sp, 2 em), the size below. */
internal fun textUnit(raw: Long): TextUnit = when (raw ushr 32 and 3L) {
    1L -> Float.fromBits(raw.toInt()).sp
    2L -> Float.fromBits(raw.toInt()).em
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
