/*
 * Turns configuration changes into orientation records: landscape maps to 2, anything else to 1,
 * and a value equal to the applied one is skipped.
 */
package app.interaction

import android.content.ComponentCallbacks
import android.content.res.Configuration

class OrientationCallbacks(private val tracker: OrientationTracker) : ComponentCallbacks {
    override fun onConfigurationChanged(newConfig: Configuration) {
        val type = if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            2
        } else {
            1
        }
        if (type == tracker.appliedOrientation) {
            return
        }
        // Cancels any pending update before running one right away.
        tracker.handler.removeCallbacks(tracker.updateTask)
        tracker.orientation = type
        tracker.updateTask.run()
    }

    override fun onLowMemory() = Unit
}
