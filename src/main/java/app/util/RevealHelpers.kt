package app.util

import kotlin.coroutines.cancellation.CancellationException
import reveal.RevealManager
import timber.log.Timber

/** Reveals [key] through [manager]; a failure is logged with the key, not rethrown. */
suspend fun revealKey(manager: RevealManager, key: Any) {
    try {
        manager.reveal(key)
    } catch (cause: Exception) {
        if (cause is CancellationException) throw cause
        Timber.e(cause, "cannot reveal key: $key")
    }
}
