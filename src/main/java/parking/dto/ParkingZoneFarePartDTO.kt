/*
 * Serializable price step for one duration band; @SerialName maps each property to its snake_case
 * JSON key, and both amounts stay strings for callers to parse.
 */
package parking.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class ParkingZoneFarePartDTO(
  @SerialName("start_duration")
  public val startDuration: Int,
  @SerialName("end_duration")
  public val endDuration: Int,
  @SerialName("total_amount_parts")
  public val totalAmountParts: String,
  @SerialName("amount")
  public val amount: String,
  @SerialName("step_size")
  public val stepSize: Int
)
