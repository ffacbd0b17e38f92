/*
 * Holds a vehicle's id, license plate, brand and trade name; decoding requires all four.
 */
package app.parking4

import kotlinx.serialization.Serializable

@Serializable(with = ParkingTransactionVehicleSerializer::class)
data class ParkingTransactionVehicle(
    val id: String,
    val licensePlate: String,
    val brand: String,
    val tradeName: String,
)
