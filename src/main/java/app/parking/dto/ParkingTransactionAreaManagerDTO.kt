/*
 * Holds a string id, an integer area manager id and a name; its serializer object controls
 * encoding.
 */
package app.parking.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = ParkingTransactionAreaManagerDTOSerializer::class)
data class ParkingTransactionAreaManagerDTO(
    val id: String,
    @SerialName("area_manager_id")
    val areaManagerId: Int,
    val name: String
)
