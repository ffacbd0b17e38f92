// A shortened bag; its Compose members: g and h are Modifier.border with a color or a brush,
// width in dp.
package i6

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import m0.color
import m0.dp

object k {
    @JvmStatic
    fun g(modifier: Modifier, width: Any, color: Any, shape: Shape): Modifier = modifier.border(dp(width), color(color), shape)

    @JvmStatic
    fun h(modifier: Modifier, width: Any, brush: Brush, shape: Shape): Modifier = modifier.border(dp(width), brush, shape)
}
