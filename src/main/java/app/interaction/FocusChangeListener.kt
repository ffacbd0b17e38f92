/*
 * Forwards every global focus change in a view tree to the tracker, together with that tree's root
 * view.
 */
package app.interaction

import android.view.View
import android.view.ViewTreeObserver

class FocusChangeListener(
    private val tracker: FocusTracker,
    private val rootView: View
) : ViewTreeObserver.OnGlobalFocusChangeListener {
    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        tracker.updateFocus(rootView, newFocus)
    }
}
