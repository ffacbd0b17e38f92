/*
 * Holds three rounded corner shapes built by N.e_2.a and compares them by value. equals checks
 * small, medium and large in turn, and hashCode combines the same three with factor 31, so equal
 * instances hash alike.
 */
package app.ui.widgets

import androidx.compose.foundation.shape.RoundedCornerShape

class Shapes {
    val small: RoundedCornerShape = N.e_2.a(4)
    val medium: RoundedCornerShape = N.e_2.a(4)
    val large: RoundedCornerShape = N.e_2.a(0)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Shapes) return false
        if (small != other.small) return false
        if (medium != other.medium) return false
        if (large != other.large) return false
        return true
    }

    /**
     * Any field added to equals must also join this hash, or equal instances could hash
     * differently.
     */
    override fun hashCode(): Int {
        var result = small.hashCode()
        result = 31 * result + medium.hashCode()
        result = 31 * result + large.hashCode()
        return result
    }

    override fun toString(): String {
        return "Shapes(small=$small, medium=$medium, large=$large)"
    }
}
