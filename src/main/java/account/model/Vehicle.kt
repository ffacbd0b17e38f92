/*
 * Links one user's vehicle details to an optional product and optional label.
 */
package account.model

data class Vehicle(
    val id: String,
    val vehicleDetails: VehicleDetails,
    val userId: String,
    val product: Product?,
    val label: String?
)
