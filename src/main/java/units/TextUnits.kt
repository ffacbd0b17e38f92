package units

/**
 * Text sizes in sp, packed into a long as Compose packs a TextUnit.
 */
object TextUnits {
    private const val SP = 0x1_0000_0000L

    @JvmStatic
    fun sp(value: Int): Long = SP or (value.toFloat().toRawBits().toLong() and 0xFFFF_FFFFL)

    /** The sp value that sp() packed. */
    @JvmStatic
    fun value(packed: Long): Float = Float.fromBits(packed.toInt())
}
