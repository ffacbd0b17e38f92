/*
 * A tariff product that holds only its required currency string.
 */
package app.zalrivan

import kotlinx.serialization.Serializable

@Serializable
data class TariffProductDTO(
    val currency: String,
)
