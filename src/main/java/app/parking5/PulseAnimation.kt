/*
 * When a parking start is in progress, pulses the animatable up to 1.05 and back to 1.0 twice, 300
 * ms per step, then calls onFinished. Otherwise it returns without animating or calling back.
 */
package app.parking5

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

class PulseAnimation(
    val isStartingParking: Boolean,
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val onFinished: () -> Unit,
) {
    suspend fun run() {
        if (!isStartingParking) return

        val peakScale = 1.05f
        val restScale = 1.0f
        // pulse twice, then report completion
        animatable.animateTo(peakScale, tween(300))
        animatable.animateTo(restScale, tween(300))
        animatable.animateTo(peakScale, tween(300))
        animatable.animateTo(restScale, tween(300))
        onFinished.invoke()
    }
}
