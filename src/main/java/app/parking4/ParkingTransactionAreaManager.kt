/*
 * Holds an area manager's string id, numeric areaManagerId and name, all required when decoded.
 */
package app.parking4

import kotlinx.serialization.Serializable

@Serializable(with = ParkingTransactionAreaManagerSerializer::class)
data class ParkingTransactionAreaManager(
    val id: String,
    val areaManagerId: Int,
    val name: String,
)
