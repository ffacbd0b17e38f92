@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ranges

public class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive, 1) {
    // A range whose first value lies after its last one is empty; all empty ranges are equal.
    override fun equals(other: Any?): Boolean =
        other is CharRange && (first > last && other.first > other.last ||
                first == other.first && last == other.last)

    /**
     * All empty ranges hash to -1, matching equals; 'a'..'b' hashes to 31 * 97 + 98 = 3105.
     */
    override fun hashCode(): Int =
        if (first > last) -1 else 31 * first.code + last.code

    override fun toString(): String = "$first..$last"

    companion object {
        /** An empty range of values of type Char. */
        public val EMPTY: CharRange = CharRange('\u0001', '\u0000')
    }
}
