package app.device

import kotlinx.coroutines.coroutineScope

/**
 * Returns only after StartupLoader and every coroutine it launches have completed.
 */
internal suspend fun MainViewModel.launchContinuation() {
    coroutineScope(StartupLoader(this))
}
