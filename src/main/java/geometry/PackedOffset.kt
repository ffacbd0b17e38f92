package geometry

/** Two floats packed in a long, x in the upper 32 bits and y in the lower, as Compose's Offset. */
@JvmInline
value class PackedOffset(val packedValue: Long) {
    companion object {
        /** The sum of the offsets [a] and [b], x with x and y with y. */
        fun plus(a: Long, b: Long): Long {
            val x = Float.fromBits((a shr 32).toInt()) + Float.fromBits((b shr 32).toInt())
            val y = Float.fromBits(a.toInt()) + Float.fromBits(b.toInt())
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        }
    }
}
