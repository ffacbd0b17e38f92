/*
 * Holds a vehicle's plate, brand, trade name, registration date, type and color as plain strings
 * and builds a short display label from some of them.
 */
package account.model

/**
 * Details of a vehicle.
 */
data class VehicleDetails(
    val licensePlate: String,
    val brand: String,
    val tradeName: String,
    val ownerRegistrationDate: String,
    val vehicleType: String,
    val primaryColor: String
) {
    /**
     * Format vehicle details for display
     */
    fun toDisplayString(includeColor: Boolean): String {
        // Blank brand or trade name is skipped and each kept part gets a trailing space, so brand
        // X, trade name Y and color Red give "X Y - Red", or "X Y " without color.
        val builder = StringBuilder()
        if (!brand.isBlank()) {
            builder.append(brand)
            builder.append(" ")
        }
        if (!tradeName.isBlank()) {
            builder.append(tradeName)
            builder.append(" ")
        }
        if (includeColor && !primaryColor.isBlank()) {
            builder.append("- ")
            builder.append(primaryColor)
        }
        return builder.toString()
    }

}
