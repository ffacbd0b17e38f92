/*
 * If clearFirst is false, hides the overlay. Otherwise resets, waits one second, then reveals the
 * quick-filter confirmation.
 */
package app.map.ui

import kotlinx.coroutines.delay
import reveal.RevealManager

suspend fun quickFilterEffect(
    clearFirst: Boolean,
    onReset: () -> Unit,
    filterStore: RevealManager,
) {
    if (clearFirst.not()) {
        filterStore.hide()
        return
    }
    onReset()
    delay(1_000)
    filterStore.revealByKey(MessageState.QuickFilter)
}
