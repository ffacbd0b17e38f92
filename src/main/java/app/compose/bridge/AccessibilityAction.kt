/*
 * Holds an optional label and an optional action function as a value type: two instances are
 * equal, and hash alike, when both fields are equal, with null matching null.
 */
package app.compose.bridge

import core.ActionFunction

class AccessibilityAction(
    val label: String?,
    val action: ActionFunction?,
) {
    override fun toString(): String = "AccessibilityAction(label=$label, action=$action)"

    /**
     * Null fields hash as 0.
     */
    override fun hashCode(): Int {
        var result = label?.hashCode() ?: 0
        result = 31 * result + (action?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccessibilityAction) return false
        if (label != other.label) return false
        if (action != other.action) return false
        return true
    }
}
