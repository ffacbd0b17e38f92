/*
 * Places a child on the cross axis by a vertical bias alignment, which ignores layout direction.
 * Equality compares the wrapped alignment, and hashing uses its bias.
 */
package ui.layout

import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.unit.LayoutDirection

internal class VerticalCrossAxisAlignment(
    val alignment: BiasAlignment.Vertical,
) : CrossAxisAlignment() {

    override fun getCrossAxisPosition(size: Int, layoutDirection: LayoutDirection): Int {
        // This aligns a zero-size item in the given space. For size 100, bias -1 gives 0, bias 0
        // gives 50 and bias 1 gives 100.
        return alignment.align(0, size)
    }

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is VerticalCrossAxisAlignment -> return false
            alignment != other.alignment -> return false
        }

        return true
    }

    override fun hashCode(): Int {
        return alignment.bias.hashCode()
    }

    override fun toString(): String {
        return "VerticalCrossAxisAlignment(vertical=$alignment)"
    }
}
