@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.layout

import androidx.compose.foundation.layout.ModifierLocalConsumedWindowInsets
import androidx.compose.foundation.layout.WindowInsets

/** Compose's window insets, under the name these files give them. */
typealias InsetsProvider = WindowInsets

/** The insets that the modifiers above have consumed (foundation's modifier local). */
val ConsumedInsetsLocal = ModifierLocalConsumedWindowInsets

/** Fixed insets in pixels, one value per side. */
data class InsetsValues(val left: Int, val top: Int, val right: Int, val bottom: Int)
