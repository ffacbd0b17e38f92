/*
 * Loops while the coroutine is active and reads the anchor view's screen position on each pass. It
 * calls onPositionChanged only when either coordinate differs from the previous reading.
 */
package compose.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import a0.*

internal suspend fun CoroutineScope.trackPosition(owner: PopupLayout) {
    while (isActive) {
        // An element under this key in the context is not supported.
        if (currentCoroutineContext().get(M0.A0_2.a) != null) {
            throw ClassCastException()
        }
        a0.b_2
            .q(currentCoroutineContext())
            .g0(SemanticsLambda.LONG_CONSUMER)

        val location = owner.windowLocation
        // The previous coordinates are copied out first because getLocationOnScreen overwrites the
        // same shared array in place.
        val previousX = location[0]
        val previousY = location[1]
        owner.anchorView.getLocationOnScreen(location)

        if (previousX != location[0] || previousY != location[1]) {
            owner.onPositionChanged()
        }
    }
}
