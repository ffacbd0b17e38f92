/*
 * Carries five string fields, the last nullable; their encoding and key names come from the
 * serializer object named in the annotation.
 */
package app.parking.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = CreateParkingTransactionRequestDTOSerializer::class)
data class CreateParkingTransactionRequestDTO(
    @SerialName("point_of_sale")
    val pointOfSale: String,
    val area: String,
    @SerialName("license_plate")
    val licensePlate: String,
    val product: String,
    @SerialName("user_scheduled_stop")
    val userScheduledStop: String?
)
