/*
 * Describes a vehicle by id, license plate, brand and trade name, all required non-null strings.
 */
package app.parking.dto

import kotlinx.serialization.Serializable

@Serializable(with = ParkingTransactionVehicleDtoSerializer::class)
data class ParkingTransactionVehicleDTO(
    @JvmField
    val id: String,

    @JvmField
    val licensePlate: String,

    @JvmField
    val brand: String,

    @JvmField
    val tradeName: String,
)
