package parking.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A parking point of sale that GET /parking/points-of-sale/{id} hands back, with the area it belongs to. */
@Serializable
data class ParkingPointOfSaleDTO(
    val id: String,
    val name: String,
    @SerialName("area_id") val areaId: String,
    val geometry: ParkingPointOfSaleGeometryDTO,
)

/** The point of sale's place; the repository reads the coordinates as latitude, then longitude. */
@Serializable
data class ParkingPointOfSaleGeometryDTO(
    val type: String,
    val coordinates: List<Double>,
)
