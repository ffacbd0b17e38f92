/*
 * Runs a fling on the host's flingController using only the velocity component along its
 * orientation. When an overscroll effect exists and the scroll state can move in either direction,
 * the effect drives the FlingStep. Otherwise the step runs directly with the velocity.
 */
package app.gesture

import kotlinx.coroutines.CoroutineScope

class OverscrollFlingCoroutine(
    @JvmField val host: MapGestureHost,
    @JvmField val velocity: Long
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val renderer = host.flingController
        // Keep only the velocity component along the scroll axis
        val cappedVelocity = j1.q.a(
            velocity,
            0.0f,
            0.0f,
            if (renderer.orientation == Axis.Horizontal) 1 else 2
        )
        val settled = FlingStep(renderer, null)
        val overscrollEffect = renderer.overscrollEffect
        if (overscrollEffect != null &&
            (renderer.scrollState.c() || renderer.scrollState.a())
        ) {
            overscrollEffect.applyToFling(cappedVelocity, settled)
        } else {
            settled.invoke(cappedVelocity)
        }
    }
}
