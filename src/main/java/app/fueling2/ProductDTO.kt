/*
 * Product data class serialized by ProductDTOSerializer, which maps translationKey and isDefault
 * to the keys translation_key and default.
 */
package app.fueling2

import kotlinx.serialization.Serializable

@Serializable(with = ProductDTOSerializer::class)
data class ProductDTO(
    val id: String,
    val name: String,
    val code: String,
    val label: String,
    val translationKey: String,
    val active: Boolean,
    val isDefault: Boolean
) {
    companion object {
        /**
         * Placeholder with every string empty and both flags false.
         */
        fun empty() = ProductDTO(
            id = "",
            name = "",
            code = "",
            label = "",
            translationKey = "",
            active = false,
            isDefault = false
        )
    }
}
