// Stand-in for Konfetti's emitter (nl.dionsegijn:konfetti-core, which no registry here serves):
// how long particles are emitted and how many a second, and one emitted particle's motion.
package nl.dionsegijn.konfetti.core.emitter

import java.util.concurrent.TimeUnit
import nl.dionsegijn.konfetti.core.models.Shape

/** Emits for [duration] in [timeUnit]. */
class Emitter(private val duration: Long, private val timeUnit: TimeUnit) {
    /** [amount] particles a second for the emitter's duration. */
    fun perSecond(amount: Int) = EmitterConfig(timeUnit.toMillis(duration), amount / 1000f)
}

/** Emits [amountPerMs] particles each millisecond for [emittingTime] milliseconds. */
class EmitterConfig(val emittingTime: Long, val amountPerMs: Float)

/**
 * One emitted particle: it moves by its velocity, slowed by [damping] and pulled down by gravity
 * (less the heavier it is), and, once its time to live is spent, fades out; [remaining] is its
 * alpha left, 0 when it is gone.
 */
class Confetti(
    var x: Float,
    var y: Float,
    val width: Float,
    val mass: Float,
    val shape: Shape,
    val color: Int,
    private var velocityX: Float,
    private var velocityY: Float,
    private val damping: Float,
    private var timeToLive: Long,
    private val fadeOut: Boolean,
) {
    var remaining = 255
    var rotation = 0f

    fun update(deltaSeconds: Float) {
        val frames = deltaSeconds * 60f
        velocityY += 0.02f * frames / mass * 5f
        velocityX *= Math.pow(damping.toDouble(), frames.toDouble()).toFloat()
        x += velocityX * frames
        y += velocityY * frames
        rotation += 3f * frames
        timeToLive -= (deltaSeconds * 1000).toLong()
        if (timeToLive <= 0) remaining = if (fadeOut) (remaining - (5 * frames).toInt().coerceAtLeast(1)).coerceAtLeast(0) else 0
    }
}
