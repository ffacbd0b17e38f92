/*
 * Base for trackers: every frame, lifecycle, touch and key hook defaults to doing nothing, so
 * subclasses override only the ones they need and report through the shared recorder.
 */
package app.interaction

import android.app.Activity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import app.graphics.Frame

abstract class InteractionTracker(
    val recorder: InteractionRecorder
) {
    open fun onFrame(frame: Frame) {}

    open fun onActivityAttached(activity: Activity) {}

    open fun onActivityResumed(activity: Activity) {}

    open fun onViewAttached(rootView: View) {}

    open fun onViewDetached(rootView: View) {}

    open fun onTouchEvent(rootView: View, event: MotionEvent) {}

    open fun onTouchTarget(rootView: View, target: View, event: MotionEvent) {}

    open fun onKeyEvent(rootView: View, event: KeyEvent) {}
}
