/*
 * Represents a failed outcome as an AchievementsResult subtype holding the causing exception.
 * Equality, hash code and text form all come from that exception alone.
 */
package app.licenseplate

class ErrorResult(
    val exception: Exception,
) : AchievementsResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ErrorResult) {
            return false
        }
        return exception == other.exception
    }

    override fun hashCode(): Int {
        return exception.hashCode()
    }

    override fun toString(): String {
        return "Error(exception=$exception)"
    }
}
