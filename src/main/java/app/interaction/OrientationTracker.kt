/*
 * Records the device orientation as 1 for non-landscape or 2 for landscape. The first attached
 * root view seeds it from its activity's configuration, and later changes arrive through the
 * registered component callbacks, which set orientation and run updateTask. The first attach also
 * creates the orientation detector and registers those callbacks, once per tracker.
 */
package app.interaction

import android.content.res.Configuration
import android.graphics.Point
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Surface
import android.view.View
import app.extensions.windowManager
import app.model.OrientationInteraction
import app.ui.nextId
import app.util.findActivity

class OrientationTracker(recorder: InteractionRecorder) :
    InteractionTracker(recorder) {

    val handler = Handler(Looper.getMainLooper())
    var orientation = ORIENTATION_UNSET
    /**
     * Records the current orientation, then marks it applied so later configuration changes to the
     * same value are skipped.
     */
    val updateTask = Runnable {
        val type = OrientationInteraction(
            nextId(), System.currentTimeMillis(), orientation
        )
        recorder.record(type, null)
        appliedOrientation = orientation
    }
    var appliedOrientation = ORIENTATION_UNSET
    private val callbacks = OrientationCallbacks(this)

    private var detector: OrientationDetector? = null
    var portrait = false

    override fun onViewAttached(rootView: View) {
        if (orientation == ORIENTATION_UNSET) {
            val activity = rootView.findActivity()
            val type = activity?.resources?.configuration?.run {
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    2
                } else {
                    1
                }
            } ?: ORIENTATION_UNSET
            if (type != ORIENTATION_UNSET) {
                orientation = type
                updateTask.run()
            }
        }
        // Detector setup and callback registration happen only on the first attach, even when the
        // device cannot detect orientation.
        if (detector != null) {
            return
        }

        val context = rootView.context.applicationContext

        val d = OrientationDetector(this, context)
        if (d.canDetectOrientation()) {
            val display = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                rootView.context.display
            } else {
                null
            }) ?: rootView.context.windowManager.defaultDisplay

            val size = Point()
            display.getRealSize(size)
            // True when the display's unrotated shape is wider than tall; e.g. a 2560x1600 panel
            // at rotation 0 gives true, while a 1080x2400 one at rotation 90, read as 2400x1080,
            // gives false.
            portrait = when (display.rotation) {
                Surface.ROTATION_0, Surface.ROTATION_180 -> size.x > size.y
                Surface.ROTATION_90, Surface.ROTATION_270 -> size.y > size.x
                else -> false
            }
            d.enable()
        }
        context.registerComponentCallbacks(callbacks)
        detector = d
    }

    companion object {
        private const val ORIENTATION_UNSET = 0
    }
}
