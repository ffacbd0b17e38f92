// painterResource as lowered code calls it.
package app.res

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import m0.compose

object PainterResources {
    /**
     * Returns painterResource(id), run through the m0 compose extension on the composer the caller
     * passes explicitly.
     */
    @JvmStatic
    fun painter(id: Int, changed: Int, composer: Composer): Painter = composer.compose { painterResource(id) }
}
