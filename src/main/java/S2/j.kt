package S2

import androidx.core.view.accessibility.AccessibilityViewCommand

/** The command an accessibility action performs. */
interface j : AccessibilityViewCommand
