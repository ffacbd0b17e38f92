/*
 * Holds a fixed set of insets under a name and returns its sides directly, ignoring density and
 * layout direction. The insets sit in Compose state, so reads made during layout or composition
 * are tracked and reassigning the insets triggers an update. Equality compares only the current
 * insets, and hashing uses only the name.
 */
package ui.layout

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.Density

class NamedInsets(
    insets: InsetsValues,
    val name: String
) : InsetsProvider {

    var insets: InsetsValues by mutableStateOf(insets)

    override fun getLeft(density: Density, layoutDirection: LayoutDirection): Int {
        return insets.left
    }

    override fun getTop(density: Density): Int {
        return insets.top
    }

    override fun getRight(density: Density, layoutDirection: LayoutDirection): Int {
        return insets.right
    }

    override fun getBottom(density: Density): Int {
        return insets.bottom
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NamedInsets) return false

        return insets == other.insets
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        // For example, name "bar" with top 24 and other sides 0 prints "bar(left=0, top=24,
        // right=0, bottom=0)".
        return "$name(left=${insets.left}, top=${insets.top}, right=${insets.right}, bottom=${insets.bottom})"
    }
}
