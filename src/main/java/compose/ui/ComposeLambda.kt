/*
 * Composes popup content when called with a composer and an int. It passes the captured popup
 * host, dismiss callback, state, colors and flag values to PopupContent.
 */
package compose.ui

import kotlin.jvm.internal.Lambda
import a0.*

internal class ComposeLambda(
    private val owner: PopupHost,
    private val onDismiss: () -> Unit,
    private val state: PopupState,
    private val colors: i0.c_2,
    private val flags: Int,
    private val extraFlags: Int
) : Lambda<Any>(2), (Any?, Any?) -> Any {

    override fun invoke(p0: Any?, p1: Any?): Any {
        val composer = p0 as a0.l_2
        (p1 as Number).toInt()
        // Bit 1 is always set on the flags before they are converted.
        val updatedFlags = a0.b_2.A(flags or 1)
        val methodRef = colors
        PopupContent(owner, onDismiss, state, methodRef, composer, updatedFlags, extraFlags)
        return Unit
    }
}
