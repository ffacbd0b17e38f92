/*
 * Coroutine body that only calls hide on the RevealManager and ignores the scope argument.
 */
package app.map.ui

import kotlinx.coroutines.CoroutineScope
import reveal.RevealManager

class RunCoroutine(val controller: RevealManager) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        controller.hide()
    }
}
