/*
 * Tracks which text field holds focus and records focus-change interactions whose path locates
 * that field in the latest captured frame. Focus listeners and lifecycle hooks all funnel into
 * updateFocus, which can only record a field once onFrame has supplied a frame. The resolved
 * descriptors are kept as state, so each new frame re-resolves the path and records when the field
 * moves, reappears or vanishes. Losing focus records an interaction with no path.
 */
package app.interaction

import android.app.Activity
import android.view.View
import android.widget.EditText
import app.R
import app.graphics.Frame
import app.model.FocusChangeInteraction
import app.state.FocusState
import app.ui.idCounter
import app.ui.getContentRootView
import app.util.findActivity
import app.views.buildViewInfo

class FocusTracker(recorder: InteractionRecorder) :
    InteractionTracker(recorder) {

    private var frame: Frame? = null
    private var state: FocusState? = null
    /**
     * Only views whose class is EditText or a subclass of it count as focus targets.
     */
    private val targetTypes = hashSetOf(EditText::class)

    override fun onFrame(frame: Frame) {
        this.frame = frame

        val s = state ?: return
        // Resolved leniently here: a descriptor no longer found empties the path, which records a
        // cleared focus once, when the previous path was not empty.
        val path = FocusPathBuilder.buildPath(s.nodes, frame, isRequired = false)
        if (path.isNotEmpty() && path != s.lastPath) {
            val id = idCounter++
            recorder.record(
                FocusChangeInteraction(id, System.currentTimeMillis(), path),
                s.viewInfo
            )
        } else if (path.isEmpty() && s.lastPath.isNotEmpty()) {
            val id = idCounter++
            recorder.record(
                FocusChangeInteraction(id, System.currentTimeMillis(), null),
                null
            )
        }
        s.lastPath = path
    }

    override fun onActivityAttached(activity: Activity) {
        // Clear current view focus
        val root = getContentRootView(activity) ?: return
        updateFocus(root, null)
    }

    override fun onViewAttached(rootView: View) {
        val listener = FocusChangeListener(this, rootView)
        // The tag lets onViewDetached find this exact listener to unregister it.
        rootView.setTag(R.id.sentry_focus_change_listener, listener)
        rootView.viewTreeObserver.addOnGlobalFocusChangeListener(listener)

        val focusedView = rootView.findFocus() ?: return
        updateFocus(rootView, focusedView)
    }

    override fun onActivityResumed(activity: Activity) {
        val rootView = getContentRootView(activity) ?: return
        val focusedView = rootView.findFocus() ?: return
        updateFocus(rootView, focusedView)
    }

    override fun onViewDetached(rootView: View) {
        val listener = rootView
            .getTag(R.id.sentry_focus_change_listener) as? FocusChangeListener ?: return
        rootView.viewTreeObserver.removeOnGlobalFocusChangeListener(listener)
        val activity = rootView.findActivity()

        // Focus is only cleared for roots whose activity is still alive and that still hold focus.
        if (activity != null && !activity.isFinishing) {
            if (rootView.findFocus() != null) {
                updateFocus(rootView, null)
            }
        }
    }

    fun updateFocus(rootView: View, focusedView: View?) {
        val f = frame
        if (focusedView != null && f != null &&
            targetTypes.any { it.java.isAssignableFrom(focusedView.javaClass) }
        ) {
            val info = buildViewInfo(rootView, focusedView)
            val nodes = focusedView.collectNodes()
            val path = FocusPathBuilder.buildPath(nodes, f, isRequired = true)
            val root = path.lastOrNull()
            if (root != null) {
                val id = root.view.identity
                // Drops trailing descriptors until the last one shares the identity of the deepest
                // path entry; e.g. with descriptors A, B, C where C is not found under B's match,
                // the required search stops and C is removed, so later frames look only for A and
                // B.
                while (nodes.isNotEmpty() && nodes.last().identity != id) {
                    nodes.removeAt(nodes.size - 1)
                }
            }
            // State is stored even when the path is empty, so onFrame can record the field once it
            // resolves.
            state = FocusState(nodes, info, path)
            if (path.isNotEmpty()) {
                val id = idCounter++
                recorder.record(
                    FocusChangeInteraction(
                        id,
                        System.currentTimeMillis(),
                        path
                    ),
                    info
                )
            }
        } else if (state != null) {
            // Non-target or null focus clears existing state and records one interaction with no
            // path; without state nothing is recorded.
            state = null
            val id = idCounter++
            recorder.record(
                FocusChangeInteraction(
                    id,
                    System.currentTimeMillis(),
                    null
                ),
                null
            )
        }
    }
}
