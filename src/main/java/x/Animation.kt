// Shortened names of androidx.compose.animation as lowered code calls them.
package x

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import m0.color
import m0.compose
import m0.omits

object L_2 {
    /** animateColorAsState(targetValue, animationSpec); the mask's bit 1 leaves out the spec. */
    @JvmStatic
    fun a(targetValue: Any, animationSpec: AnimationSpec<Color>?, composer: Composer, changed: Int, default: Int): State<Color> =
        composer.compose {
            animateColorAsState(color(targetValue), if (default.omits(1) || animationSpec == null) spring() else animationSpec)
        }
}
