/*
 * Three-argument form of the same throttle, feeding a LocationTapHandler. Each call overwrites all
 * three refs, and only a call that finds jobRef empty or completed launches a DelayedCombine.
 */
package app.licenseplate

import app.map.LocationTapHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class TripleLauncher(
    val firstRef: Ref.ObjectRef<Any?>,
    val secondRef: Ref.ObjectRef<Any?>,
    val thirdRef: Ref.ObjectRef<Any?>,
    val jobRef: Ref.ObjectRef<Any?>,
    val scope: CoroutineScope,
    val block: LocationTapHandler
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(
        first: Any?,
        second: Any?,
        third: Any?
    ): Any? {
        firstRef.element = first
        secondRef.element = second
        thirdRef.element = third
        val job = jobRef.element as Job?
        // Start a new delayed call only when no earlier one is still pending
        if(job == null || job.isCompleted) {
            // For example, calls at 0, 200 and 400 ms launch one job that handles the 400 ms
            // call's arguments at 500 ms. A later call starts a new job only after that one
            // completes.
            jobRef.element = scope.launch(block = DelayedCombine(block, firstRef, secondRef, thirdRef))
        }
        return Unit
    }
}
