/*
 * Holds one price entry in string form, tied to a product and location, with an optional level,
 * user and original price.
 */
package data.fueling

data class Price(
    val id: String,
    val date: String,
    val price: String?,
    val distance: String,
    val level: Int?,
    val product: Product,
    val valid: Boolean,
    val location: Location,
    val approvalCount: Int,
    val userId: String?,
    val originalPrice: String?
)
