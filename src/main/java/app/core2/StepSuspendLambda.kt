/*
 * Settles the anchored drag state held by `owner`, starting from its current offset. The state
 * picks a target from that offset, the stored `offset` and its current value. A single
 * `anchoredDrag` call at default priority then moves it to that target or back to the current
 * value, driven by a `SettleStep` built from the same `offset`.
 */
package app.core2

import drag.SettleStep
import gestures.DragPriority
import kotlinx.coroutines.CoroutineScope

class StepSuspendLambda(
    @JvmField val owner: LoadingState,
    @JvmField val offset: Float
) : suspend (CoroutineScope) -> Unit {

    // Settles towards the computed target if it is accepted, otherwise back to the current value.
    override suspend fun invoke(scope: CoroutineScope) {
        val state = owner.dragState
        val currentValue = state.currentValueState.value
        val currentOffset = state.requireOffset()
        val target = state.computeTarget(currentOffset, offset, currentValue)
        if (state.confirmValueChange(target)) {
            val step = SettleStep(state, offset, null, 1)
            state.anchoredDrag(target, DragPriority.Default, step)
        } else {
            val step = SettleStep(state, offset, null, 1)
            state.anchoredDrag(currentValue, DragPriority.Default, step)
        }
    }
}
