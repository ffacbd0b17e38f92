/*
 * Request body holding just a card number, encoded by DisconnectProductRequestDtoSerializer.
 */
package models.user

import kotlinx.serialization.Serializable

@Serializable(with = DisconnectProductRequestDtoSerializer::class)
data class DisconnectProductRequestDTO(
    val cardNumber: String,
)
