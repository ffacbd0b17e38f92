/*
 * Holds the outcome of a fuel price submission: the submitted price, an optional suggestion with
 * its approval, and the resulting price.
 */
package data.fueling

data class FuelPriceResponse(
    val id: String,
    val created: String,
    val price: Price,
    val userId: String?,
    val priceApproved: Boolean,
    val suggestedPrice: String?,
    val suggestedPriceApproved: Boolean?,
    val resultingPrice: Price
)
