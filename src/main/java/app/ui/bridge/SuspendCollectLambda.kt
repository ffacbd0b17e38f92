package app.ui.bridge

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

/**
 * In the pointer's await scope: waits for a press, consumes it and reports its position to [callback],
 * then waits for the release and consumes it as well.
 */
suspend fun AwaitPointerEventScope.SuspendCollectLambda(callback: (Offset) -> Unit) {

    val handle = awaitFirstDown()
    // The press is consumed before its position is reported.
    handle.consume()

    callback(handle.position)
    val release = waitForUpOrCancellation(PointerEventPass.Main)
    // A null release leaves nothing to consume.
    release?.consume()
}
