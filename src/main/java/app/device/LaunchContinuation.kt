/*
 * Runs StartupLoader inside a fresh coroutineScope, which returns only after all of that scope's
 * children complete.
 */
package app.device

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

@Suppress("UNCHECKED_CAST")
internal suspend fun MainViewModel.launchContinuation() {
    coroutineScope(StartupLoader(this, null) as suspend CoroutineScope.() -> Unit)
}
