// Shortened names of androidx.compose.ui.input.pointer, handed on to the real pointer input.
package F0

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput

/** Modifier.pointerInput(key, handler); the handler is an event handler or a lowered suspend block. */
object F_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c(modifier: Modifier, key: Any?, handler: Any): Modifier = when (handler) {
        is PointerInputEventHandler -> modifier.pointerInput(key, handler)
        else -> modifier.pointerInput(key, handler as suspend PointerInputScope.() -> Unit)
    }
}
