/*
 * Coroutine body that asks the RevealManager to reveal the target keyed by revealMode, and does
 * nothing for MapMode.NONE.
 */
package app.map.ui

import app.map.MapMode
import kotlinx.coroutines.CoroutineScope
import reveal.RevealManager

class DispatchCoroutine(
    val revealMode: MapMode,
    val controller: RevealManager
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (revealMode != MapMode.NONE) {
            controller.revealByKey(revealMode)
        }
    }
}
