package app.dialog

import app.reveal.RevealKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import reveal.RevealManager

/**
 * Launches the delayed reveal when [key] is one of [keys], otherwise hides through [onFallback].
 */
suspend fun DispatchIfContainedCoroutine(
    key: RevealKey?,
    keys: List<RevealKey>,
    scope: CoroutineScope,
    onFallback: RevealManager,
    values: Map<RevealKey, Long>
) {
    // A null key does nothing: there is neither a reveal nor a hide.
    if (key != null) {
        if (keys.contains(key)) {
            // Launched in scope so the caller does not wait out the delay.
            scope.launch {
                ReminderDelayCoroutine(values, key, onFallback)
            }
        } else {
            onFallback.hide()
        }
    }
}
