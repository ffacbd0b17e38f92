/*
 * Pairs a product id, card number and license plate with its provider; ProductDTOSerializer
 * encodes it.
 */
package models.user

import kotlinx.serialization.Serializable

@Serializable(with = ProductDTOSerializer::class)
data class ProductDTO(
    val id: String,
    val provider: ProductProviderDTO,
    val cardNumber: String,
    val licensePlate: String,
)
