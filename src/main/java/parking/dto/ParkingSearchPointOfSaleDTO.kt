package parking.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A parking point of sale that GET /parking/search found by name, and the location it belongs to. */
@Serializable
data class ParkingSearchPointOfSaleDTO(
    val id: String,
    val name: String,
    @SerialName("location_id") val locationId: String,
    val longitude: Double,
    val latitude: Double,
)
