// Shortened names of androidx.compose.foundation.shape, handed on to the real shapes. Sizes are
// in dp, as lowered code passes them (Float or Int) or as Dp.
package N

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import m0.dp
import m0.omits

/** RoundedCornerShape; `a` alone is the circle. */
object e_2 {
    @JvmField val a: RoundedCornerShape = CircleShape

    @JvmStatic fun a(size: Any): RoundedCornerShape = RoundedCornerShape(dp(size))

    @JvmStatic
    fun b(topStart: Any, topEnd: Any, bottomEnd: Any, bottomStart: Any): RoundedCornerShape =
        RoundedCornerShape(dp(topStart), dp(topEnd), dp(bottomEnd), dp(bottomStart))

    /** The same with a default mask: a left-out corner is square. */
    @JvmStatic
    fun c(topStart: Any, topEnd: Any, bottomEnd: Any, bottomStart: Any, mask: Int): RoundedCornerShape =
        RoundedCornerShape(
            if (mask.omits(0)) 0.dp else dp(topStart), if (mask.omits(1)) 0.dp else dp(topEnd),
            if (mask.omits(2)) 0.dp else dp(bottomEnd), if (mask.omits(3)) 0.dp else dp(bottomStart)
        )
}
