package models.profile

import kotlinx.serialization.Serializable

/**
 * The user's profile (GET /iam/profile): the product attributes that the connected products turn
 * on or off in the map filters.
 */
@Serializable
data class FuelingFiltersDTO(
    val attributes: List<ProductAttributeDTO> = emptyList(),
)

/**
 * One attribute: its type (e.g. "FUELING", "PARKING_ZONE"), whether it is on, and its settings
 * (e.g. "fueling_card" to "EUR").
 */
@Serializable
data class ProductAttributeDTO(
    val type: String,
    val enabled: Boolean,
    val values: Map<String, String?> = emptyMap(),
)
