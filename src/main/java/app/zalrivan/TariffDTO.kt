package app.zalrivan

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import pa.b0_2

/**
 * None of the three properties has a default, so each must be present when decoded.
 */
@Serializable(with = TariffDTOSerializer::class)
data class TariffDTO(
    val product: TariffProductDTO,
    @SerialName("charge_type")
    val chargeType: String,
    val elements: List<TariffElementDTO>,
) {
    // Used by the serializer; each bit of seen1 marks a decoded field, and all three are required.
    constructor(
        seen1: Int,
        product: TariffProductDTO?,
        chargeType: String?,
        elements: List<TariffElementDTO>?,
    ) : this(
        product = if (7 != (seen1 and 7)) b0_2.k(seen1, 7, TariffDTOSerializer.descriptor) else product!!,
        chargeType = chargeType!!,
        elements = elements!!,
    )

    companion object {
        // The serializer of the elements list, built on first use (index 2 of the descriptor).
        @JvmField
        val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { TariffProductDTOSerializer },
            lazy { String.serializer() },
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(TariffElementDTOSerializer) },
        )
    }
}
