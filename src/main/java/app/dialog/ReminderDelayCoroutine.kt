package app.dialog

import app.reveal.RevealKey
import app.util.revealKey
import kotlinx.coroutines.delay
import reveal.RevealManager

/**
 * Waits for the delay configured for [key], if any, then reveals [key] through [onResult].
 */
suspend fun ReminderDelayCoroutine(
    values: Map<RevealKey, Long>,
    key: RevealKey,
    onResult: RevealManager
) {
    // A key with no entry in values is revealed at once, without waiting.
    val delayMs = values[key]
    if (delayMs != null) delay(delayMs)
    revealKey(onResult, key)
}
