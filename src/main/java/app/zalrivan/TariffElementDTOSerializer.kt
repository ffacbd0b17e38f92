/*
 * Converts TariffElementDTO to and from a kotlinx.serialization format through a fixed
 * three-element descriptor. Each element's index ties together the descriptor entry, the encode
 * call in serialize, the decode branch in deserialize and the entry in childSerializers. Decoding
 * gathers values in locals and records each decoded index as a bit. The object is built only after
 * all three bits are confirmed.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.zalrivan

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object TariffElementDTOSerializer : GeneratedSerializer<TariffElementDTO> {
    override val descriptor: SerialDescriptor
        get() {
            return _descriptor
        }

    /**
     * Element order fixes indices 0 to 2, and the false flag marks every element as required, so
     * none may be absent when decoding.
     */
    private val _descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("nl.qualadex.one.data.network.models.zalrivan.TariffElementDTO", TariffElementDTOSerializer, 3).apply {
        addElement("type", false)
        addElement("price_excl_vat", false)
        addElement("price_incl_vat", false)
    }

    public override fun serialize(encoder: Encoder, value: TariffElementDTO) {
        val element = value
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, element.type)
        composite.encodeDoubleElement(descriptor, 1, element.priceExclVat)
        composite.encodeDoubleElement(descriptor, 2, element.priceInclVat)
        composite.endStructure(descriptor)
    }

    public override fun childSerializers(): Array<KSerializer<*>> {
        // Order must match the descriptor indices: index 0 is a string, 1 and 2 are doubles.
        return arrayOf(StringSerializer, DoubleSerializer, DoubleSerializer)
    }

    public override fun deserialize(decoder: Decoder): TariffElementDTO {
        val composite = decoder.beginStructure(descriptor)
        // Bit 1 is set for type, 2 for the excluding-VAT price and 4 for the including-VAT price,
        // so a complete input gives 7.
        var seen = 0
        var type: String? = null
        // These 0.0 starting values never reach the result, because the mask check rejects input
        // that lacks either price.
        var priceExclVat = 0.0
        var priceInclVat = 0.0
        while (true) {
            var index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    break
                }
                0 -> {
                    type = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    priceExclVat = composite.decodeDoubleElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    priceInclVat = composite.decodeDoubleElement(descriptor, 2)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Example: input with only type and price_incl_vat gives seen = 1 or 4 = 5, which is not
        // 7, so the exception reports price_excl_vat as missing.
        if (7 != seen and 7) {
            throwMissingFieldException(seen, 7, descriptor)
        }
        return TariffElementDTO(
            type!!,
            priceExclVat,
            priceInclVat
        )
    }
}
