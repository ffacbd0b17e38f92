// Material 3's horizontal divider, under the name that lowered screens call it by.
package app.material

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import m0.compose

object MaterialDivider {
    /** HorizontalDivider(modifier, thickness in dp, color); bit 0 of the default mask leaves out the modifier. */
    @JvmStatic
    fun divider(modifier: Modifier?, thickness: Float, color: Color, composer: Composer, changed: Int, default: Int) =
        composer.compose { HorizontalDivider(if (default and 1 != 0) Modifier else modifier ?: Modifier, thickness.dp, color) }
}
