/*
 * One-argument throttle. Each call stores its value in valueRef, and a DelayedEmit is launched
 * only when no earlier job is pending, so a burst of calls runs action once with the last value.
 */
package app.licenseplate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class SingleLauncher(
    val valueRef: Ref.ObjectRef<Any?>,
    val jobRef: Ref.ObjectRef<Any?>,
    val scope: CoroutineScope,
    val delayMillis: Long,
    val action: suspend (Any?) -> Any?
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        // The value is written before the job check, so a call that does not launch still updates
        // what the pending emit will read.
        valueRef.element = value
        val current = jobRef.element as Job?
        // Start a new delayed emit only when no earlier one is still pending
        if (current == null || current.isCompleted) {
            jobRef.element = scope.launch(
                block = DelayedEmit(
                    delayMillis,
                    action,
                    valueRef
                )
            )
        }
        return Unit
    }
}
