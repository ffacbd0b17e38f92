package X

/**
 * The app's own small lambdas, merged into one class and picked by kind:
 * 13 writes one element of a string list nav argument (an empty string as the marker that
 * StringListNavType reads back as ""), 14 is the slide offset of the map's overlays (their full
 * height, so they slide in from and out to the bottom edge), 15 and 16 are the showcase's dismiss
 * and click handlers, which do nothing.
 */
class M3_2(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        13 -> (p1 as String).ifEmpty { "\u0002\u0003" }
        14 -> p1 as Int
        15, 16 -> Unit
        else -> throw IllegalArgumentException("kind $kind")
    }
}
