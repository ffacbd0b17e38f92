/*
 * Request payload holding a license plate and a label, both required strings.
 */
package models.user

import kotlinx.serialization.Serializable

@Serializable(with = AddVehicleRequestDtoSerializer::class)
data class AddVehicleRequestDTO(
    val licensePlate: String,
    val label: String,
)
