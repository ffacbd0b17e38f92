/*
 * Holds the settings for one confetti burst: angle and spread, speed with maximum and damping,
 * sizes, colors, shapes, lifetime and fade-out, start position, delay, rotation and emitter
 * configuration.
 */
package app.party2

import nl.dionsegijn.konfetti.core.models.Shape
import nl.dionsegijn.konfetti.core.Position as ComposeUtils
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig as ParticleEmitter

data class Party(
    val angle: Int,
    val spread: Int,
    val speed: Float,
    val maxSpeed: Float,
    val damping: Float,
    val size: List<Size>,
    val colors: List<Int>,
    val shapes: List<Shape>,
    val timeToLive: Long,
    val fadeOutEnabled: Boolean,
    val position: ComposeUtils,
    val delay: Int,
    val rotation: Rotation,
    val emitter: ParticleEmitter
)
