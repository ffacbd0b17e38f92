package text

/** Kotlin's string checks in their compiled form, under the name the reminders' mapper calls. */
object InputValidators {
    @JvmStatic
    fun isNullOrEmpty(value: CharSequence?): Boolean = value.isNullOrEmpty()
}
