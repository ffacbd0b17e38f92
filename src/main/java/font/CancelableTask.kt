package font

import androidx.compose.ui.text.font.FontWeight

/**
 * A font weight, as app.theme hands it to its fonts and text styles.
 */
class CancelableTask(val weight: FontWeight) {
    companion object {
        @JvmField val regular = CancelableTask(FontWeight.Normal)
        @JvmField val medium = CancelableTask(FontWeight.Medium)
        @JvmField val bold = CancelableTask(FontWeight.Bold)
    }
}
