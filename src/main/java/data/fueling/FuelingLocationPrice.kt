/*
 * Holds one reported fuel price for a location and product. It carries display strings, an
 * approval count, an optional user and original price, and the reports filed against it.
 */
package data.fueling

import java.time.ZonedDateTime
import java.util.ArrayList

data class FuelingLocationPrice(
    val id: String,
    val date: ZonedDateTime,
    val price: String,
    val distance: String,
    val level: Int,
    val product: Product,
    val valid: Boolean,
    val location: Location,
    val approvalCount: Int,
    val user: String?,
    val originalPrice: String?,
    val reports: ArrayList<Report>
)
