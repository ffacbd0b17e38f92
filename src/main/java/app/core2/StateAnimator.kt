/*
 * Animates one float toward a value chosen by drag state, with null or unknown states mapped to
 * the default. animateTo runs an animation only when the target actually changes, while settle
 * jumps straight to the target of the last requested state.
 */
package app.core2

import animation.Converters
import animation.StateRef
import drag.DragEnd
import drag.DragMiddle
import drag.DragStart
import drag.DragState
import motion.AnimationRunner
import units.AnimatedFloat

internal class StateAnimator(
    private var defaultValue: Float,
    private var firstValue: Float,
    private var secondValue: Float,
    private var thirdValue: Float,
) {
    val animatable = StateRef(AnimatedFloat(defaultValue), Converters.animatedFloat)
    private var pendingState: DragState? = null
    private var lastState: DragState? = null

    // Any state other than the three known ones falls back to the default value
    private fun targetFor(state: DragState?): Float = when (state) {
        is DragStart -> firstValue
        is DragEnd -> secondValue
        is DragMiddle -> thirdValue
        else -> defaultValue
    }

    suspend fun animateTo(g: DragState?) {
        val target = targetFor(g)
        this.pendingState = g
        try {
            if (!AnimatedFloat.same((animatable.target.value as AnimatedFloat).value, target)) {
                AnimationRunner.run(animatable, target, lastState, g)
            }
        } finally {
            // The finally keeps lastState current even if the animation is cancelled, since the
            // next run receives it as the previous state.
            this.lastState = g
        }
    }

    suspend fun settle() {
        val target = targetFor(pendingState)
        if (AnimatedFloat.same((animatable.target.value as AnimatedFloat).value, target)) return
        try {
            animatable.jumpTo(AnimatedFloat(target))
        } finally {
            this.lastState = pendingState
        }
    }
}
