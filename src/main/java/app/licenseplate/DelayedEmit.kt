/*
 * Suspends for delayMillis and only then reads valueRef, so the newest value written in between is
 * what action gets.
 */
package app.licenseplate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

class DelayedEmit(
    val delayMillis: Long,
    val action: suspend (Any?) -> Any?,
    val valueRef: Ref.ObjectRef<Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayMillis)
        val value = valueRef.element
        action.invoke(value)
    }
}
