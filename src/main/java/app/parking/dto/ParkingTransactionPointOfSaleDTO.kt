/*
 * Holds a point-of-sale id, encoded and decoded by ParkingTransactionPointOfSaleDtoSerializer.
 */
package app.parking.dto

import kotlinx.serialization.Serializable

@Serializable(with = ParkingTransactionPointOfSaleDtoSerializer::class)
data class ParkingTransactionPointOfSaleDTO(
    @JvmField
    val id: String,
)
