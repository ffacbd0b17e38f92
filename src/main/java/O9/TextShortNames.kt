package O9

// kotlin.text's functions under their shortened names, in the compiled form these callers use
// (an int mask marks the arguments left at their defaults). Only the members whose meaning the
// calls show are here.

/** StringsKt */
object m_2 {
    @JvmStatic
    fun E0(text: CharSequence): Boolean = text.isBlank()

    @JvmStatic
    fun c1(text: CharSequence): CharSequence = text.trim()

    @JvmStatic
    fun F0(text: CharSequence): Char = text.last()

    @JvmStatic
    fun w0(n: Int, text: String): String = text.dropLast(n)

    @JvmStatic
    fun t0(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)

    /** indexOf(char); mask bit 2 takes start 0, bit 4 case-sensitive. */
    @JvmStatic
    fun B0(text: CharSequence, char: Char, startIndex: Int, mask: Int): Int =
        text.indexOf(char, if (mask and 2 != 0) 0 else startIndex, false)

    /** indexOf(string); mask bit 2 takes start 0, bit 4 case-sensitive. */
    @JvmStatic
    fun C0(text: CharSequence, string: String, startIndex: Int, ignoreCase: Boolean, mask: Int): Int =
        text.indexOf(string, if (mask and 2 != 0) 0 else startIndex, if (mask and 4 != 0) false else ignoreCase)

    @JvmStatic
    fun D0(text: CharSequence, chars: CharArray, startIndex: Int, ignoreCase: Boolean): Int =
        text.indexOfAny(chars, startIndex, ignoreCase)
}

/** StringsKt (JVM part) */
object t_2 {
    @JvmStatic
    fun o0(text: String, oldValue: String, newValue: String): String = text.replace(oldValue, newValue)

    @JvmStatic
    fun p0(text: String, startIndex: Int, ignoreCase: Boolean, prefix: String): Boolean =
        text.startsWith(prefix, startIndex, ignoreCase)

    @JvmStatic
    fun q0(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)

    @JvmStatic
    fun j0(text: String, suffix: String, ignoreCase: Boolean): Boolean = text.endsWith(suffix, ignoreCase)
}

/** Charsets */
object a_2 {
    @JvmField
    val a: java.nio.charset.Charset = Charsets.UTF_8
}
