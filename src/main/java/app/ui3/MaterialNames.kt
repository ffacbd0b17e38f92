// material3's HorizontalDivider and Icon as lowered code calls them (see X.T2_2 and X.z1_2).
package app.ui3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

object Dividers {
    @JvmStatic
    fun divider(modifier: Modifier?, thickness: Any?, color: Any?, composer: Composer, changed: Int, default: Int) =
        X.T2_2.c(modifier, thickness, color, composer, changed, default)
}

object IconComposables {
    @JvmStatic
    fun icon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Any?, composer: Composer, changed: Int, default: Int) =
        X.z1_2.a(painter, contentDescription, modifier, tint, composer, changed, default)
}
