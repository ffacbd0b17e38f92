// Shortened names of androidx.compose.foundation.shape, handed on to the real shapes.
package N

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import m0.omits

typealias d_2 = RoundedCornerShape

/** RoundedCornerShape, sizes in dp; `a` alone is the circle. */
object e_2 {
    @JvmField val a: RoundedCornerShape = CircleShape

    @JvmStatic fun a(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)

    @JvmStatic fun a(size: Int): RoundedCornerShape = RoundedCornerShape(size.dp)

    @JvmStatic
    fun b(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float): RoundedCornerShape =
        RoundedCornerShape(topStart.dp, topEnd.dp, bottomEnd.dp, bottomStart.dp)

    /** The same with a default mask: a left-out corner is square. */
    @JvmStatic
    fun c(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float, mask: Int): RoundedCornerShape =
        RoundedCornerShape(
            if (mask.omits(0)) 0.dp else topStart.dp, if (mask.omits(1)) 0.dp else topEnd.dp,
            if (mask.omits(2)) 0.dp else bottomEnd.dp, if (mask.omits(3)) 0.dp else bottomStart.dp
        )
}
