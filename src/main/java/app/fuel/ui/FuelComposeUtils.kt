package app.fuel.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/** Compose helpers. loadVectorPainter and painter are painterResource. */
object FuelComposeUtils {
    @JvmStatic
    fun loadVectorPainter(id: Int, changed: Int, composer: Composer): Painter = he.l_2.y(id, changed, composer)

    @Composable
    @JvmStatic
    fun loadVectorPainter(id: Int): Painter = painterResource(id)

    @JvmStatic
    fun painter(id: Int, changed: Int, composer: Composer): Painter = he.l_2.y(id, changed, composer)
}
