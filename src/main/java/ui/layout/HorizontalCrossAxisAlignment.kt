/*
 * Places a child on the cross axis by a horizontal bias alignment, mirrored for right-to-left
 * layouts. Equality compares the wrapped alignment, and hashing uses its bias, so equal instances
 * hash alike.
 */
package ui.layout

import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.unit.LayoutDirection

internal class HorizontalCrossAxisAlignment(
    val alignment: BiasAlignment.Horizontal,
) : CrossAxisAlignment() {

    override fun getCrossAxisPosition(size: Int, layoutDirection: LayoutDirection): Int {
        // This aligns a zero-size item in the given space. For size 100, bias 0 gives 50; bias -1
        // gives 0 in Ltr and 100 in Rtl.
        return alignment.align(0, size, layoutDirection)
    }

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is HorizontalCrossAxisAlignment -> return false
            alignment != other.alignment -> return false
        }

        return true
    }

    override fun hashCode(): Int {
        return alignment.bias.hashCode()
    }

    override fun toString(): String {
        return "HorizontalCrossAxisAlignment(horizontal=$alignment)"
    }
}
