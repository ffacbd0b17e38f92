/*
 * Six required strings describing a vehicle; the custom serializer maps each camelCase property to
 * a snake_case key.
 */
package models.user

import kotlinx.serialization.Serializable

@Serializable(with = VehicleDetailsDtoSerializer::class)
data class VehicleDetailsDTO(
    val licensePlate: String,
    val brand: String,
    val tradeName: String,
    val ownerRegistrationDate: String,
    val vehicleType: String,
    val primaryColor: String,
)
