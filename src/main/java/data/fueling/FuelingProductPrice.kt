/*
 * Holds a product's price at a time, where the id, price, distance and level may be absent.
 */
package data.fueling

import java.time.ZonedDateTime

data class FuelingProductPrice(
    val id: String?,
    val date: ZonedDateTime,
    val price: Double?,
    val distance: Double?,
    val level: PriceLevel?,
)
