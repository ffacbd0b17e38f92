/*
 * Records when a report was created and whether it approved the price.
 */
package data.fueling

data class Report(
    val created: String,
    val priceApproved: Boolean,
)
