package text

/** The tail of a data class's toString: the last Boolean field and the closing text. */
object StringBuilderUtil {
    @JvmStatic
    fun appendBoolean(builder: StringBuilder, value: Boolean, suffix: String): String =
        builder.append(value).append(suffix).toString()

    @JvmStatic
    fun buildString(builder: StringBuilder, value: Boolean, suffix: String): String =
        appendBoolean(builder, value, suffix)
}
