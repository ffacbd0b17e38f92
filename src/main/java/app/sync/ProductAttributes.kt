package app.sync

import app.connect.AttributeTypeDTO

/** The product attributes of the user's profile, applied in order to the map filters. */
data class ProductAttributes(
    val changes: List<AttributeChange>,
)

data class AttributeChange(
    val type: AttributeTypeDTO,
    val enabled: Boolean,
    val values: Map<String, String?>,
)
