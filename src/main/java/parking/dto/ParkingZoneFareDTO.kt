/*
 * Serializable fare for a date range with its price parts; maxDurationRight defaults to null.
 */
package parking.dto

import kotlinx.serialization.Serializable

@Serializable
data class ParkingZoneFareDTO(
    val startDate: String,
    val endDate: String,
    val maxDurationRight: Int? = null,
    val parts: List<ParkingZoneFarePartDTO>
)
