// Shortened names of androidx.compose.animation.core around the app's float Animatables: animateTo
// as lowered code calls it, with its continuation.
package y

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * animatable.animateTo(targetValue, animationSpec, initialVelocity), resumed through [continuation];
 * bits 1 and 2 of the mask leave the spec and the velocity at their defaults. Returns
 * COROUTINE_SUSPENDED while the animation runs.
 */
@Suppress("UNCHECKED_CAST")
fun c(
    animatable: Animatable<Float, AnimationVector1D>, targetValue: Float, animationSpec: AnimationSpec<Float>?,
    initialVelocity: Float?, continuation: Continuation<*>, mask: Int
): Any? = suspend {
    animatable.animateTo(
        targetValue,
        if (mask and 2 != 0 || animationSpec == null) spring() else animationSpec,
        if (mask and 4 != 0 || initialVelocity == null) animatable.velocity else initialVelocity
    )
}.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
