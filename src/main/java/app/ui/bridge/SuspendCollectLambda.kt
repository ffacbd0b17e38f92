package app.ui.bridge

import app.geometry.PointerOffset
import app.gesture.TapGestures
import app.helpers.PointerPass
import app.helpers.PointerScope
import app.pointer.PointerAwait

/**
 * Waits for a press, consumes it and reports its position to [callback],
 * then waits for the release and consumes it as well.
 */
suspend fun SuspendCollectLambda(pipe: PointerScope,
                                 callback: (PointerOffset) -> Unit) {

    val handle = PointerAwait.awaitPress(pipe)
    // The press is consumed before its position is reported.
    handle.consume()

    callback(PointerOffset(handle.position))
    TapGestures.defaultConfig
    val release = TapGestures.awaitRelease(pipe, PointerPass.Main)
    // A null release leaves nothing to consume.
    release?.consume()
}
