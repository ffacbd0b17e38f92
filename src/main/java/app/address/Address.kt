/*
 * Holds a postal address and renders it as one line of street, number, suffix and city, skipping
 * blank parts.
 */
package app.address

data class Address(
    val city: String,
    val country: String,
    val number: String?,
    val street: String,
    val suffix: String?,
    val zip: String?
) {

    /**
     * Country and zip are never used here; street "Main", number "5", suffix null and city "Lyon"
     * give "Main 5, Lyon".
     */
    fun formatLine(): String {
        val stringBuilder = StringBuilder()
        if (!street.isBlank()) {
            stringBuilder.append(street)
        }
        if (number != null && !number.isBlank()) {
            stringBuilder.append(" $number")
        }
        if (suffix != null && !suffix.isBlank()) {
            stringBuilder.append(" $suffix")
        }
        if (!city.isBlank()) {
            stringBuilder.append(", $city")
        }
        return stringBuilder.toString()
    }
}
