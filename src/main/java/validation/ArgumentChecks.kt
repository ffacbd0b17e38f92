/*
 * Returns the value, or throws IllegalArgumentException naming it when null.
 */
package validation

object ArgumentChecks {
    fun <T> requireNonNullValue(value: T?, name: String): T =
        value ?: throw IllegalArgumentException("$name may not be null")
}
