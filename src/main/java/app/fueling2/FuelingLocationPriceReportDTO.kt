/*
 * Records whether a price was approved plus an optional suggested price;
 * FuelingLocationPriceReportDTOSerializer reads and writes it.
 */
package app.fueling2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = FuelingLocationPriceReportDTOSerializer::class)
data class FuelingLocationPriceReportDTO(
    @SerialName("price_approved")
    val priceApproved: Boolean,
    @SerialName("suggested_price")
    val suggestedPrice: String? = null,
)
