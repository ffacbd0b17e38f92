// Stand-in for Konfetti's particle system (nl.dionsegijn:konfetti-core, which no registry here
// serves), over the app's own copies of its models (app.party2.Party and Particle): a party emits
// particles from its position in its angle and spread, moves them each frame and hands them on
// to be drawn; expired particles (app.party2.ParticleExpiredPredicate) are dropped.
package nl.dionsegijn.konfetti.core

import app.party2.Particle
import app.party2.Party
import app.party2.ParticleExpiredPredicate
import nl.dionsegijn.konfetti.core.emitter.Confetti
import kotlin.math.cos
import kotlin.math.sin
import kotlin.random.Random

/** Where a party emits from. */
sealed class Position {
    /** A point as fractions of the drawing area's width and height. */
    data class Relative(val x: Double, val y: Double) : Position()
}

/** Particles turn as they fly. */
class Rotation

/** A running [party]: [pixelDensity] scales its sizes and speeds to pixels. */
class PartySystem(val party: Party, private val pixelDensity: Float) {
    private val particles = mutableListOf<Confetti>()
    private var elapsed = 0L
    private var emitted = 0f
    private val random = Random(party.hashCode())

    fun isDoneEmitting() = elapsed >= party.delay + party.emitter.emittingTime

    fun getActiveParticleAmount() = particles.size

    /** Moves on by [deltaSeconds] in a [width] by [height] area; the particles to draw. */
    fun render(deltaSeconds: Float, width: Float, height: Float): List<Particle> {
        val deltaMs = (deltaSeconds * 1000).toLong()
        if (elapsed >= party.delay && !isDoneEmitting()) {
            emitted += party.emitter.amountPerMs * deltaMs
            while (emitted >= 1f) {
                emitted -= 1f
                particles.add(create(width, height))
            }
        }
        elapsed += deltaMs
        particles.forEach { it.update(deltaSeconds) }
        particles.removeAll { ParticleExpiredPredicate(it) }
        return particles.map {
            Particle(it.x, it.y, it.width, it.width, it.color, it.rotation, 1f, it.shape, it.remaining)
        }
    }

    private fun create(width: Float, height: Float): Confetti {
        val (x, y) = (party.position as? Position.Relative)?.let { it.x * width to it.y * height } ?: (0.0 to 0.0)
        val angle = Math.toRadians(party.angle + party.spread * (random.nextFloat() - 0.5))
        val speed = party.speed + (party.maxSpeed - party.speed).coerceAtLeast(0f) * random.nextFloat()
        val size = party.size[random.nextInt(party.size.size)]
        return Confetti(
            x.toFloat(), y.toFloat(), size.sizeInDp * pixelDensity, size.mass, party.shapes[random.nextInt(party.shapes.size)],
            party.colors[random.nextInt(party.colors.size)], (cos(angle) * speed * pixelDensity).toFloat(),
            (sin(angle) * speed * pixelDensity).toFloat(), party.damping, party.timeToLive, party.fadeOutEnabled,
        )
    }
}
