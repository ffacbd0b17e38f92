/*
 * Request payload carrying a card number and a license plate, both required.
 */
package models.user

import kotlinx.serialization.Serializable

@Serializable(with = ConnectProductRequestDtoSerializer::class)
data class ConnectProductRequestDTO(
    val cardNumber: String,
    val licensePlate: String,
)
