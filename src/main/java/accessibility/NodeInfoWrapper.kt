package accessibility

import android.view.accessibility.AccessibilityNodeInfo

/** The accessibility node info that a semantics node is described into. */
class NodeInfoWrapper(val info: AccessibilityNodeInfo)
