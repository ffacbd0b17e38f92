package app.dialog

import reveal.RevealManager

/**
 * Hides through [action].
 */
suspend fun SuspendInvokeCoroutine(action: RevealManager) {
    // No key or delay is checked; every call hides.
    action.hide()
}
