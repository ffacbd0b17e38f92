package ui.overlay

import android.app.Activity
import android.graphics.PixelFormat
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import app.R
import app.interaction.ViewRootTracker

/**
 * The view root tracker's two overlay windows over [activity] (neither focusable nor touchable,
 * resized with the keyboard): [referenceView] and the frame [container], under the ids the tracker
 * skips. Their layout tells the tracker the area the app's windows have, as its rect.
 */
class OverlayLayoutListener(private val tracker: ViewRootTracker, private val activity: Activity) :
    View.OnLayoutChangeListener {
    val referenceView = View(activity).apply { id = R.id.adjust_resize_view }
    val container: View = FrameLayout(activity).apply { id = R.id.adjust_resize_and_gesture_view }

    fun addOverlayWindows() {
        for (view in listOf(referenceView, container)) {
            view.addOnLayoutChangeListener(this)
            val params = WindowManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSPARENT
            )
            params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            activity.windowManager.addView(view, params)
        }
    }

    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        val location = tracker.location
        view.getLocationOnScreen(location)
        tracker.rect = Rect(location[0], location[1], location[0] + right - left, location[1] + bottom - top)
    }
}
