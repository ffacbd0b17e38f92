package M1

import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import androidx.core.view.accessibility.AccessibilityViewCommand

/** ViewCompat's accessibility-action calls under their shortened names. */
object Q_2 {
    /** Removes the view's accessibility action with this id. */
    @JvmStatic
    fun j(view: View, actionId: Int) = ViewCompat.removeAccessibilityAction(view, actionId)

    /** Tells accessibility services, when one is on, that the view's state changed. */
    @JvmStatic
    fun h(view: View, changeType: Int) {
        if (view.context.getSystemService(AccessibilityManager::class.java)?.isEnabled == true) {
            view.parent?.notifySubtreeAccessibilityStateChanged(view, view, changeType)
        }
    }

    /** Puts the action on the view, with its command, in place of one with the same id. */
    @JvmStatic
    fun k(view: View, action: AccessibilityActionCompat, command: AccessibilityViewCommand?) =
        ViewCompat.replaceAccessibilityAction(view, action, action.label, command)
}
