/*
 * Holds one report: its creation text and price approval flag, serialized through
 * ReportDTOSerializer.
 */
package app.fueling2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = ReportDTOSerializer::class)
data class ReportDTO(
    val created: String,
    @SerialName("price_approved")
    val priceApproved: Boolean
) {

    companion object
}
