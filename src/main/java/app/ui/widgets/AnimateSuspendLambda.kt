/*
 * Moves one Animatable to 1.0 using the tween held in state, then runs the callback held in spec.
 * ImageContentLambda launches it to fade a popup's alpha in.
 */
package app.ui.widgets

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TweenSpec
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class AnimateSuspendLambda(
    val label: Animatable<Float, AnimationVector1D>,
    val state: TweenSpec<Float>,
    val spec: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Suspends until the animation towards 1.0 has finished.
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            y.c(label, 1.0f, state, null, continuation, 12)
        }
        // spec runs only after the suspension above resumes. suspendCoroutineUninterceptedOrReturn
        // resumes at once when y.c returns anything other than COROUTINE_SUSPENDED.
        spec.invoke()
    }
}
