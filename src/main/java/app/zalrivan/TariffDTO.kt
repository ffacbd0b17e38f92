package app.zalrivan

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * None of the three properties has a default, so each must be present when decoded.
 */
@Serializable
data class TariffDTO(
    val product: TariffProductDTO,
    @SerialName("charge_type")
    val chargeType: String,
    val elements: List<TariffElementDTO>,
)
