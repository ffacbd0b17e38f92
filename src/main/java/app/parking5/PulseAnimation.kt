package app.parking5

import y.d_2
import y.e_2

class PulseAnimation(
    val isStartingParking: Boolean,
    private val animatable: d_2,
    private val onFinished: () -> Unit,
) {
    suspend fun run() {
        // When parking is not starting, there is no pulse and onFinished is never called.
        if (!isStartingParking) return

        val peakScale = 1.05f
        val restScale = 1.0f
        // pulse twice, then report completion
        animatable.c(peakScale, e_2.s(300))
        animatable.c(restScale, e_2.s(300))
        animatable.c(peakScale, e_2.s(300))
        animatable.c(restScale, e_2.s(300))
        // Reached only after all four 300 steps return.
        onFinished.invoke()
    }
}
