/*
 * Pairs a string id with a name; its serializer object handles encoding.
 */
package app.parking.dto

import kotlinx.serialization.Serializable

@Serializable(with = ParkingTransactionAreaDTOSerializer::class)
data class ParkingTransactionAreaDTO(
    val id: String,
    val name: String
)
