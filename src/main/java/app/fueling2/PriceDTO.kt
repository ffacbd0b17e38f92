/*
 * Price data class whose serialized form is handled by PriceDTOSerializer, with empty() supplying
 * a placeholder instance.
 */
package app.fueling2

import kotlinx.serialization.Serializable

@Serializable(with = PriceDTOSerializer::class)
data class PriceDTO(
    val id: String,
    val date: String,
    val price: String?,
    val distance: String,
    val level: Int?,
    val product: ProductDTO,
    val valid: Boolean,
    val location: LocationDTO,
    val approvalCount: Int,
    val user: String? = null,
    val originalPrice: String? = null
) {
    companion object {
        /**
         * Placeholder: empty strings, valid false, approvalCount -1, level, user and originalPrice
         * null, and nested values from ProductDTO.empty() and LocationDTO.empty().
         */
        fun empty() = PriceDTO(
            id = "",
            date = "",
            price = "",
            distance = "",
            level = null,
            product = ProductDTO.empty(),
            valid = false,
            location = LocationDTO.empty(),
            approvalCount = -1,
            user = null,
            originalPrice = null,
        )
    }
}
