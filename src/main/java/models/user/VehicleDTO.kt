/*
 * Vehicle record with nested details, a user string, and an optional product and label that
 * default to null.
 */
package models.user

import kotlinx.serialization.Serializable

@Serializable(with = VehicleDtoSerializer::class)
data class VehicleDTO(
    val id: String,
    val vehicle: VehicleDetailsDTO,
    val user: String,
    val product: ProductDTO? = null,
    val label: String? = null,
)
