// Shortened names of androidx.compose.animation.core as lowered code calls them: the value
// animations take the composer, the `changed` flags and a default mask, whose set bits leave a
// parameter at its default.
package y

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import m0.compose
import m0.dp
import m0.omits

object h_2 {
    /** animateFloatAsState(targetValue, animationSpec, label, finishedListener). */
    @JvmStatic
    fun b(
        targetValue: Float, animationSpec: AnimationSpec<Float>?, label: String?, finishedListener: ((Float) -> Unit)?,
        composer: Composer, changed: Int, default: Int
    ): State<Float> = composer.compose {
        animateFloatAsState(
            targetValue,
            if (default.omits(1) || animationSpec == null) spring() else animationSpec,
            label = if (default.omits(3) || label == null) "FloatAnimation" else label,
            finishedListener = if (default.omits(4)) null else finishedListener
        )
    }

    /** animateDpAsState(targetValue in dp, animationSpec). */
    @JvmStatic
    fun a(targetValue: Any, animationSpec: AnimationSpec<Dp>?, composer: Composer, changed: Int, default: Int): State<Dp> =
        composer.compose {
            animateDpAsState(
                dp(targetValue),
                if (default.omits(1) || animationSpec == null) spring(visibilityThreshold = Dp.VisibilityThreshold) else animationSpec
            )
        }
}
