/*
 * Holds only the point of sale's id, which decoding requires.
 */
package app.parking4

import kotlinx.serialization.Serializable

@Serializable(with = ParkingTransactionPointOfSaleSerializer::class)
data class ParkingTransactionPointOfSale(
    val id: String,
)
