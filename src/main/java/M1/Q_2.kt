package M1

import android.view.View
import android.view.accessibility.AccessibilityManager

/** ViewCompat's accessibility-action calls under their shortened names. */
object Q_2 {
    /** Tells accessibility services, when one is on, that the view's state changed. */
    @JvmStatic
    fun h(view: View, changeType: Int) {
        if (view.context.getSystemService(AccessibilityManager::class.java)?.isEnabled == true) {
            view.parent?.notifySubtreeAccessibilityStateChanged(view, view, changeType)
        }
    }
}
