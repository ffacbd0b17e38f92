/*
 * One tariff element: a type string plus its price excluding and including VAT, all three
 * required.
 */
package app.zalrivan

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TariffElementDTO(
    val type: String,
    @SerialName("price_excl_vat")
    val priceExclVat: Double,
    @SerialName("price_incl_vat")
    val priceInclVat: Double,
)
