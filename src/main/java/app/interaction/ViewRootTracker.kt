/*
 * Keeps a list of attached root views and, on each change, rebuilds one overlay for the most
 * recently attached root whose activity is not finishing. It reads the window manager's root and
 * layout-params lists through the hook, and when their sizes differ it retries on the main thread
 * instead. The companion registers onWindowManagerSetUp with WindowSpy when the class is first
 * initialized.
 */
package app.interaction

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import app.R
import app.ui2.readField
import app.extensions.windowManager
import app.hooks.WindowManagerHook
import ui.overlay.OverlayLayoutListener
import app.util.findActivity
import app.windows.WindowSpy
import java.util.LinkedList

class ViewRootTracker(recorder: InteractionRecorder) : InteractionTracker(recorder) {
    val location = IntArray(2)
    private val rootViews = LinkedList<View>()
    private val handler = Handler(Looper.getMainLooper())
    private val refreshRunnable = Runnable { refresh() }

    var rect: Rect? = null
    private var overlay: OverlayLayoutListener? = null

    override fun onViewAttached(rootView: View) {
        // Two resize helper roots are excluded from tracking and cause no refresh.
        if (rootView.id != R.id.adjust_resize_view &&
            rootView.id != R.id.adjust_resize_and_gesture_view
        ) {
            rootViews.add(rootView)
            refresh()
        }
    }

    override fun onViewDetached(rootView: View) {
        if (rootView.id != R.id.adjust_resize_view &&
            rootView.id != R.id.adjust_resize_and_gesture_view
        ) {
            rootViews.remove(rootView)
            refresh()
        }
    }

    private fun refresh() {
        // Drops a pending retry so at most one is queued.
        handler.removeCallbacks(refreshRunnable)
        val instance = WindowManagerHook.globalInstance
        val views = WindowManagerHook.rootsField
        val params = WindowManagerHook.paramsField
        // The hook must be set up first; otherwise this throws rather than skipping.
        if (instance == null || views == null || params == null) {
            throw IllegalStateException("Call attach() first")
        }
        val list1 = readField(instance, views) as List<*>?
        val list2 = readField(instance, params) as List<*>?
        if (list1 == null || list2 == null) {
            throw IllegalStateException("Cast to List failed")
        }
        // Only equal sizes proceed; otherwise refresh is posted to the main handler to try again.
        if (list1.size == list2.size) {
            try {
                // The old overlay's layout listeners are removed and its windows are removed only
                // if still attached; an IllegalArgumentException during teardown is ignored.
                overlay?.let { listener ->
                    val referenceView = listener.referenceView
                    val windowManager = referenceView.context.windowManager
                    referenceView.removeOnLayoutChangeListener(listener)
                    val container = listener.container as FrameLayout
                    container.removeOnLayoutChangeListener(listener)
                    if (referenceView.parent != null) {
                        windowManager.removeViewImmediate(referenceView)
                    }
                    if (container.parent != null) {
                        windowManager.removeViewImmediate(container)
                    }
                }
            } catch (ignored: IllegalArgumentException) {
            }
            // Cleared even when teardown failed, so an old overlay is not kept after a refresh.
            overlay = null
            // Iterates newest first, so the overlay goes to the latest root with a live activity.
            for (i in rootViews.indices.reversed()) {
                val activity = rootViews[i].findActivity()
                if (activity != null && !activity.isFinishing) {
                    val h = OverlayLayoutListener(this, activity)
                    // If the overlay windows cannot be added, refresh stops and no overlay is
                    // kept.
                    try {
                        h.addOverlayWindows()
                    } catch (ignored: WindowManager.BadTokenException) {
                        return
                    }
                    overlay = h
                    return
                }
            }
        } else {
            handler.post(refreshRunnable)
        }
    }

    companion object {
        init {
            WindowSpy.windowClass
            WindowSpy.listeners.add(::onWindowManagerSetUp)
        }
    }
}
