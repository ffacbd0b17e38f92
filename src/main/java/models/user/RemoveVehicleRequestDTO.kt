/*
 * Wraps one license plate; UserDTO also uses it for each listed vehicle.
 */
package models.user

import kotlinx.serialization.Serializable

@Serializable(with = RemoveVehicleRequestDTOSerializer::class)
data class RemoveVehicleRequestDTO(
    val licensePlate: String,
)
