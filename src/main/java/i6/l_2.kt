// A shortened bag; its Compose member: b is BorderStroke(width in dp, color).
package i6

import androidx.compose.foundation.BorderStroke
import m0.color
import m0.dp

object l_2 {
    @JvmStatic fun b(width: Any, color: Any): BorderStroke = BorderStroke(dp(width), color(color))
}
