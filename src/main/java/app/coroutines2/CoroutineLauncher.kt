/*
 * Launches a suspend block in one lazily built IO scope and hands its result or exception to the
 * callbacks through safeCallCoroutine.
 */
package app.coroutines2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object CoroutineLauncher {
    val scope: CoroutineScope by lazy(DefaultScopeHolder)
    fun <T> launchWithCallbacks(
        suspendBlock: suspend () -> T,
        callbackSuccess: (T) -> Unit,
        callbackFailure: (Exception) -> Unit
    ) {
        scope.launch {
            safeCallCoroutine(suspendBlock, callbackSuccess, callbackFailure)
        }
    }
}
