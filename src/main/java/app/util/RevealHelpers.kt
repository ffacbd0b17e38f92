package app.util

import reveal.RevealManager
import timber.log.Timber

/** Reveals [key] through [manager]; a failure is logged with the key, not rethrown. */
suspend fun revealKey(manager: RevealManager, key: Any) {
    try {
        manager.reveal(key)
    } catch (cause: Exception) {
        Timber.e(cause, "cannot reveal key: $key")
    }
}
