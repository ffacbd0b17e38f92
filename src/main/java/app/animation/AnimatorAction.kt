/*
 * Runs one step for a TypedAnimator: kind 0 starts the animator itself, kind 1 starts its
 * shadowAnimator, and any other kind cancels both.
 */
package app.animation

import app.functions.ZeroArgFunction
import kotlin.jvm.internal.Lambda

class AnimatorAction(val animator: TypedAnimator, val kind: Int) : Lambda<Any>(0), ZeroArgFunction {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                animator.start()
                return Unit
            }
            1 -> {
                animator.shadowAnimator.start()
                return Unit
            }
            else -> {
                // Only running animators are cancelled, so a cancel that arrives before anything
                // has started does nothing.
                if (animator.isRunning) {
                    animator.cancel()
                }
                val sharedAnimator = animator.shadowAnimator
                if (sharedAnimator.isRunning) {
                    sharedAnimator.cancel()
                }
                return Unit
            }
        }
    }
}
