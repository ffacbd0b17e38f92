/*
 * Runs one of four deferred jobs chosen by kind, with its operands passed as untyped first to
 * fourth values and cast on every call. Kinds 0 and 1 copy a root view or a surface view into the
 * task's bitmap through the context's pixel copier, add the elapsed time to GraphicsCounter and
 * then count down the CountDownSignal held in first. Kind 2 passes three values to a
 * LayoutMeasurer, and any other kind restarts an AnimatedValueState animation.
 */
package app.capture

import android.view.PixelCopy
import android.view.SurfaceView
import android.view.View
import app.graphics.GraphicsCounter
import app.sync.CountDownSignal
import compose.animation.AnimatedValueState
import compose.animation.ValueAnimation
import compose.animation.ValueSpec
import compose.ui.LayoutMeasurer
import compose.ui.MeasureConstraints
import compose.unit.LayoutDirection

/**
 * Runs one of several deferred actions, chosen by [kind]:
 * 0 copies a view, 1 copies a surface view, 2 forwards to a [LayoutMeasurer],
 * any other value updates an [AnimatedValueState].
 */
class CopyTask(
        private val first: Any?,
        private val second: Any?,
        private val third: Any?,
        private val fourth: Any?,
        private val kind: Int,
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // If kind and the operand types do not match, the first cast fails with
        // ClassCastException.
        when (kind) {
            0 -> {
                val entry = second as CaptureContext
                val rootView = third as View
                val task = fourth as EntrySaveOneTask
                GraphicsCounter.copies++
                val startNanos = System.nanoTime()
                try {
                    entry.pixelCopier.copyView(
                        targetView = rootView,
                        windowDescription = task.windowDescription,
                        viewDescription = task.viewDescription,
                        outBitmap = task.bitmap())
                } finally {
                    // This runs in finally, so the time is counted even when copyView throws; in
                    // that case the exception propagates and the countDown below does not run.
                    GraphicsCounter.totalCopyElapsedNanos += System.nanoTime() - startNanos
                }
                (first as CountDownSignal).countDown()
            }
            1 -> {
                val entry = second as CaptureContext
                val surfaceView = third as SurfaceView
                val task = fourth as SurfaceSaveTask
                GraphicsCounter.surfaceCopies++
                val startNanos = System.nanoTime()
                try {
                    val pixelCopier = entry.pixelCopier
                    val bitmap = task.bitmap()
                    // If the surface is invalid, no request is made, but the countDown below still
                    // runs.
                    if (surfaceView.holder.surface.isValid) {
                        try {
                            // PixelCopy.request returns before the copy finishes and reports the
                            // result to primaryHolder on the copier's handler thread, while the
                            // countDown below runs at once.
                            PixelCopy.request(surfaceView, bitmap, pixelCopier.primaryHolder, pixelCopier.handler)
                        } catch (e: IllegalArgumentException) {
                            // The copy is skipped
                        }
                    }
                } finally {
                    GraphicsCounter.totalSurfaceCopyElapsedNanos += System.nanoTime() - startNanos
                }
                (first as CountDownSignal).countDown()
            }
            2 -> {
                (first as LayoutMeasurer).update(
                        second as () -> Unit,
                        third as MeasureConstraints,
                        fourth as LayoutDirection)
            }
            else -> {
                val state = second as AnimatedValueState
                val initialValue = first as Number
                val targetValue = third as Number
                // Boxed numbers are compared with equals, so 1 and 1.0f count as different values;
                // equal pairs leave the current animation untouched.
                if (initialValue != state.initialValue || targetValue != state.targetValue) {
                    state.initialValue = initialValue
                    state.targetValue = targetValue
                    state.animation = ValueAnimation(fourth as ValueSpec, state.converter, initialValue, targetValue, null)
                    // These three writes mark the scope for refresh and the state as unfinished
                    // and waiting to start.
                    state.scope.refreshState.value = true
                    state.finished = false
                    state.startPending = true
                }
            }
        }
    }
}
