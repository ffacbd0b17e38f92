package Q8

/**
 * The URL codec's byte sets and percent encoding under their shortened names (Ktor keeps them to
 * itself): [a] the letters and digits, [c] the characters a query component keeps as they are.
 */
object b_2 {
    @JvmField
    val a: Set<Byte> = (('a'..'z') + ('A'..'Z') + ('0'..'9')).map { it.code.toByte() }.toSet()

    @JvmField
    val c: Set<Byte> = ":/?#[]@!$&'()*,;=-._~+".map { it.code.toByte() }.toSet()

    /** "%" and the byte's two upper-case hex digits. */
    @JvmStatic
    fun g(value: Byte): String = "%%%02X".format(value.toInt() and 0xff)
}
