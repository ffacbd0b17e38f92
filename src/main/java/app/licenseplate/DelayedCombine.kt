/*
 * Coroutine body launched by TripleLauncher. After half a second it reads the three refs and hands
 * their latest values to the LocationTapHandler, so values written during the wait replace earlier
 * ones.
 */
package app.licenseplate

import app.map.LocationTapHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

class DelayedCombine(
    val action: LocationTapHandler,
    val firstRef: Ref.ObjectRef<Any?>,
    val secondRef: Ref.ObjectRef<Any?>,
    val thirdRef: Ref.ObjectRef<Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(500L)
        val a1 = firstRef.element
        val a2 = secondRef.element
        val a3 = thirdRef.element
        action.handle(a1, a2, a3)
    }
}
