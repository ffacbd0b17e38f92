/*
 * Holds one fueling price response: id, creation text, submitted and resulting prices, a nullable
 * user, and approval flags, where the suggested price and its approval default to null.
 */
package app.fueling2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fueling location price response.
 */
@Serializable
data class FuelPriceResponseDTO(
    val id: String,
    val created: String,
    val price: PriceDTO,
    @SerialName("user")
    val userId: String?,
    @SerialName("price_approved")
    val priceApproved: Boolean,
    @SerialName("suggested_price")
    val suggestedPrice: String? = null,
    @SerialName("suggested_price_approved")
    val suggestedPriceApproved: Boolean? = null,
    @SerialName("resulting_price")
    val resultingPrice: PriceDTO
) {

    companion object
}
