/*
 * Coroutine body that shows a dialog for one second by toggling dialogVisibility, then, only when
 * openConfirmation is true, waits 200 ms and opens the confirmation dialog in intro mode.
 */
package app.map.ui

import app.functions.OneArgFunction
import app.map.MapMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import ui.runtime.MutableBoolState
import ui.runtime.setValue

class BlinkCoroutine(
    val openConfirmation: Boolean,
    val showConfirmDialog: OneArgFunction,
    val dialogVisibility: MutableBoolState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        dialogVisibility.setValue(true)
        delay(1000L)
        dialogVisibility.setValue(false)
        if (openConfirmation) {
            delay(200L)
            showConfirmDialog.invoke(MapMode.INTRO)
        }
    }
}
