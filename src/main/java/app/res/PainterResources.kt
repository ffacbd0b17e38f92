// painterResource as lowered code calls it.
package app.res

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter

object PainterResources {
    @JvmStatic
    fun painter(id: Int, changed: Int, composer: Composer): Painter = he.l_2.y(id, changed, composer)
}
