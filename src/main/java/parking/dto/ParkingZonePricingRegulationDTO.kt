/*
 * Serializable pricing rule holding a type string and its list of fares.
 */
package parking.dto

import kotlinx.serialization.Serializable

@Serializable
public data class ParkingZonePricingRegulationDTO(
  public val type: String,
  public val fares: List<ParkingZoneFareDTO>
)
