/*
 * Identifies a card provider by id and name, with a card number prefix.
 */
package models.user

import kotlinx.serialization.Serializable

@Serializable(with = ProductProviderDTOSerializer::class)
data class ProductProviderDTO(
    val id: String,
    val name: String,
    val cardNumberPrefix: String,
)
