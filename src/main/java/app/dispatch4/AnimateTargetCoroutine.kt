/*
 * Suspend lambda that passes the Animatable in state's c field to y.c, with density as the float
 * target and targetValue as the tween spec. create copies all three captured values into a new
 * instance bound to the given continuation, and invoke starts that instance. A label other than 0
 * or 1 means invokeSuspend ran before invoke, and it raises IllegalStateException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.dispatch4

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TweenSpec
import F0.v_2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Calls y.c once on the c of state, passing density and targetValue; a resumption ends in
 * state 1.
 */
class AnimateTargetCoroutine(
    val state: v_2,
    val density: Float,
    val targetValue: TweenSpec<Float>,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        AnimateTargetCoroutine(state, density, targetValue, completion as Continuation<Any?>)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope, p2 as Continuation<*>)
                as AnimateTargetCoroutine).invokeSuspend(Unit)

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        return when (label) {
            0 -> {
                i6.b_2.u(result)
                val animatable = state
                val target: Float = density

                // Because label is set before y.c, a suspended call resumes into branch 1, which
                // returns Unit; if y.c returns at once, branch 0 returns Unit itself.
                label = 1
                if (y.c(animatable.c as Animatable<Float, AnimationVector1D>, target, targetValue, null, this, 12) == coroutineSuspended) {
                    coroutineSuspended
                } else Unit
            }

            1 -> {
                i6.b_2.u(result)
                Unit
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }


}
