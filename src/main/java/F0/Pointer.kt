// Shortened names of androidx.compose.ui.input.pointer, handed on to the real pointer input.
package F0

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.HistoricalChange
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.pointerInput

typealias s_2 = PointerInputChange
typealias k = PointerEvent
typealias l_2 = PointerEventPass
typealias J_2 = AwaitPointerEventScope
typealias c_2 = HistoricalChange

/** Modifier.pointerInput(key, handler); the handler is an event handler or a lowered suspend block. */
object F_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c(modifier: Modifier, key: Any?, handler: Any): Modifier = when (handler) {
        is PointerInputEventHandler -> modifier.pointerInput(key, handler)
        else -> modifier.pointerInput(key, handler as suspend PointerInputScope.() -> Unit)
    }
}

/** Whether a change went down (a) or up (c). */
object r_2 {
    @JvmStatic fun a(change: PointerInputChange): Boolean = change.changedToDown()

    @JvmStatic fun c(change: PointerInputChange): Boolean = change.changedToUp()
}
