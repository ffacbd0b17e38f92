/*
 * Suspend lambda taking a coroutine scope and a continuation. It passes the Animatable from
 * state's c field, a target of 0 and animationSpec to y.c. invoke calls create to get a fresh
 * instance bound to the given continuation, with state and animationSpec copied into it, and then
 * starts it with invokeSuspend. The label field drives a two-step state machine: step 0 makes the
 * call, and step 1 finishes after a resumption.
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

class AnimateResetCoroutine(
    val state: v_2,
    val animationSpec: TweenSpec<Float>,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        AnimateResetCoroutine(state, animationSpec, completion as Continuation<Any?>)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope, p2 as Continuation<*>)
                as AnimateResetCoroutine).invokeSuspend(Unit)

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(value: Any?): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        return when (label) {
            0 -> {
                i6.b_2.u(value)
                val animatable = state
                val target: Float = 0.0f

                // Label moves to 1 before the call so that, if y.c suspends, the resumed
                // invokeSuspend takes branch 1 instead of calling again.
                label = 1
                if (y.c(animatable.c as Animatable<Float, AnimationVector1D>, target, animationSpec, null, this, 12) == coroutineSuspended) {
                    coroutineSuspended
                } else Unit
            }

            1 -> {
                i6.b_2.u(value)
                Unit
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
