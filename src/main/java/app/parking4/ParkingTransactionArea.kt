/*
 * Holds an area's id and name, both required when decoded.
 */
package app.parking4

import kotlinx.serialization.Serializable

@Serializable(with = ParkingTransactionAreaSerializer::class)
data class ParkingTransactionArea(
    val id: String,
    val name: String,
)
