/*
 * Holds a price entry with a non-null date; id, price, distance and level may be null.
 */
package app.fueling2

import kotlinx.serialization.Serializable

@Serializable(with = FuelingProductPriceDTOSerializer::class)
data class FuelingProductPriceDTO(
    val id: String?,
    val date: String,
    val price: String?,
    val distance: String?,
    val level: Int?,
)
