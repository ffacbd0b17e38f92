package nl.qualadex.one.data.network.models.location

import app.fueling2.FuelingProductPriceDTO
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A product that locations offer (fuel types, car washes), as the products endpoints list it and a
 * location's details hold it: at a location it carries that location's price.
 */
@Serializable
data class LocationProductDTO(
    val id: String,
    val label: String,
    val name: String,
    @SerialName("translation_key")
    val translationKey: String,
    val active: Boolean? = null,
    val default: Boolean? = null,
    val price: FuelingProductPriceDTO? = null,
)
