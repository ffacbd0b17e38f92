package R

/** The compiler's string-building outlines under their shortened names (the other members are not written yet). */
object i_2 {
    @JvmStatic
    fun q(start: String): StringBuilder = StringBuilder(start)

    @JvmStatic
    fun j(first: Any?, second: Any?, third: Any?): String = "$first$second$third"

    @JvmStatic
    fun n(builder: StringBuilder, text: Any?, last: Char): String = builder.append(text).append(last).toString()
}
