/*
 * Combines two inset providers by subtracting the second from the first on each side, never going
 * below zero. Equality and hashing are built from both operands, in order.
 */
package ui.layout

import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.Density

class SubtractedInsets(
    val first: InsetsProvider,
    val second: InsetsProvider
) : InsetsProvider {

    override fun getLeft(density: Density, layoutDirection: LayoutDirection): Int {
        val value = first.getLeft(density, layoutDirection) - second.getLeft(density, layoutDirection)
        // Clamped so that a larger second never yields a negative inset.
        return if (value < 0) 0 else value
    }

    override fun getTop(density: Density): Int {
        // For example, a first top of 60 and a second top of 40 give 20, while 40 minus 60 gives
        // 0.
        val value = first.getTop(density) - second.getTop(density)
        return if (value < 0) 0 else value
    }

    override fun getRight(density: Density, layoutDirection: LayoutDirection): Int {
        val value = first.getRight(density, layoutDirection) - second.getRight(density, layoutDirection)
        return if (value < 0) 0 else value
    }

    override fun getBottom(density: Density): Int {
        val value = first.getBottom(density) - second.getBottom(density)
        return if (value < 0) 0 else value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubtractedInsets) return false

        return other.first == first && other.second == second
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier combination, so swapping the operands normally gives a
        // different hash, in line with equals, which treats (a - b) and (b - a) as different.
        var result = first.hashCode()
        result = 31 * result + second.hashCode()
        return result
    }

    override fun toString(): String {
        return "($first - $second)"
    }
}
