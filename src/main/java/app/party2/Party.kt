package app.party2

import app.shape.Shape
import app.ui.ComposeUtils
import ripple.ParticleEmitter

/**
 * Settings for one emission; angle, spread and delay are Int, timeToLive a Long.
 */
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
