package N1

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat

/** An accessibility action: its id and label. */
class e_2(actionId: Int, label: String?) : AccessibilityActionCompat(actionId, label)
