package app.animation2

import kotlin.jvm.internal.Lambda

/**
 * Runs one action on the holder's animator, chosen by [kind]:
 * 0 cancels it and removes its listeners, 1 starts it, anything else cancels it.
 */
class AnimatorActionLambda(
    val holder: AnimatorHolder,
    val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                holder.animator.cancel()
                // Cancelling first lets the current listeners receive their cancel and end
                // callbacks before they are dropped.
                holder.animator.removeAllListeners()
                Unit
            }

            1 -> {
                holder.animator.start()
                Unit
            }

            else -> {
                holder.animator.cancel()
                Unit
            }
        }
    }
}
