/*
 * Waits one second, then passes whatever both refs hold at that moment to action, so writes made
 * during the wait are what it receives.
 */
package app.licenseplate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

class DelayedCall(
    val action: suspend (Any?, Any?) -> Any?,
    val firstRef: Ref.ObjectRef<Any?>,
    val secondRef: Ref.ObjectRef<Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000L)
        val a1 = firstRef.element
        val a2 = secondRef.element
        action.invoke(a1, a2)
    }
}
