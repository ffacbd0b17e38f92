package app.strings

/** The tails of the data classes' toString. */
object StringBuilderUtil {
    /** [builder] with [value] and then [tail] appended, as text. */
    @JvmStatic
    fun buildString(builder: StringBuilder, value: Boolean, tail: String): String = builder.append(value).append(tail).toString()
}
