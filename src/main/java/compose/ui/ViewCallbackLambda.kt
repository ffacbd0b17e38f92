/*
 * Handles three popup callbacks, picked by kind: storing parent coordinates, recording a new
 * content size and then repositioning, and running an action on the popup's handler thread.
 */
package compose.ui

import android.os.Looper

import androidx.compose.ui.unit.IntSize

import kotlin.jvm.internal.Lambda

internal class ViewCallbackLambda(
    private val owner: PopupLayout,
    private val kind: Int,
) : Lambda<Any>(1), (Any?) -> Any {

    override fun invoke(p0: Any?): Any {
        when (kind) {
            0 -> {
                p0 as J0.u_2
                // The !! throws NullPointerException if no coordinates come back.
                val coordinates = p0.j()!!
                owner.setParentCoordinates(coordinates)
                return Unit
            }
            1 -> {
                val size = p0 as IntSize
                owner.popupContentSize = size
                owner.updatePosition()
                return Unit
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val action = p0 as () -> Unit
                val handler = owner.handler
                // The action runs at once when the current looper is the handler's. If the handler
                // is null and this thread has no looper, both sides are null, so the action also
                // runs at once.
                if (handler?.looper == Looper.myLooper()) {
                    action.invoke()
                } else {
                    owner.handler?.post(M0.w_2(5, action))
                }
                return Unit
            }
        }
    }
}
