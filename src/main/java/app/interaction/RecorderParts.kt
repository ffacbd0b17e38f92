package app.interaction

import android.content.Context
import android.view.OrientationEventListener
import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.hooks.WindowManagerHook
import app.view.identity.identifier
import app.view.identity.testTag
import app.view.identity.userId

// The recorder's parts that its trackers name and the tree doesn't hold.

/** The tracker of the activities' lifecycle; it records nothing of its own. */
class ActivityLifecycleTracker(recorder: InteractionRecorder) : InteractionTracker(recorder)

/** The recorder state's view type helper; nothing in the tree calls a member of it. */
class ViewTypeHelper

/** Run once the window manager is set up: the view root tracker reads its windows through the hook. */
fun onWindowManagerSetUp() = WindowManagerHook.attach()

/**
 * The chain of nodes from this view's window root down to the view, as focus paths match them: each
 * view's identity as the skeletonizers give it, its position in a list and the tag of the fragment
 * whose view it is.
 */
fun View.collectNodes(): ArrayList<ElementNodeInfo> {
    val nodes = ArrayList<ElementNodeInfo>()
    var view: View? = this
    while (view != null) {
        val parent = view.parent as? View
        val position = when (parent) {
            is AdapterView<*> -> parent.getPositionForView(view).takeIf { it != AdapterView.INVALID_POSITION }
            is RecyclerView -> parent.getChildAdapterPosition(view).takeIf { it != RecyclerView.NO_POSITION }
            else -> null
        }
        val fragment = view.getTag(androidx.fragment.R.id.fragment_container_view_tag) as? Fragment
        var identity = view.userId?.let { "userid_$it" } ?: view.identifier
        view.testTag?.let { identity = "$identity#$it" }
        nodes.add(0, ElementNodeInfo(identity, position, fragment?.tag))
        view = parent
    }
    return nodes
}

/**
 * Follows the device's rotation for the orientation tracker: a turn to the other orientation (the
 * display's natural one taken into account) is queued as the tracker's update.
 */
class OrientationDetector(private val tracker: OrientationTracker, context: Context) :
    OrientationEventListener(context) {
    override fun onOrientationChanged(degrees: Int) {
        if (degrees == ORIENTATION_UNKNOWN) return
        val sideways = degrees in 45 until 135 || degrees in 225 until 315
        // On a display that is naturally landscape, upright is landscape.
        val type = if (sideways != tracker.portrait) 2 else 1
        if (type == tracker.orientation) return
        tracker.orientation = type
        tracker.handler.removeCallbacks(tracker.updateTask)
        tracker.handler.post(tracker.updateTask)
    }
}
