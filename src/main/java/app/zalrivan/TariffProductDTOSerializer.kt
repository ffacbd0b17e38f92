/*
 * Converts TariffProductDTO to and from a format through a one-element descriptor whose only
 * entry, currency at index 0, is required. Deserialize loops over the element indices the decoder
 * reports, stores currency and sets bit 1. It checks that bit before building the object.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.zalrivan

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object TariffProductDTOSerializer : GeneratedSerializer<TariffProductDTO> {
    override val descriptor: SerialDescriptor
        get() {
            return _descriptor
        }

    /**
     * The element count of 1 must equal the number of addElement calls, and index 0 is shared by
     * serialize, deserialize and childSerializers.
     */
    private val _descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("nl.qualadex.one.data.network.models.zalrivan.TariffProductDTO", TariffProductDTOSerializer, 1).apply {
        addElement("currency", false)
    }

    public override fun serialize(encoder: Encoder, value: TariffProductDTO) {
        val product = value
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, product.currency)
        composite.endStructure(descriptor)
    }

    public override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer)
    }

    public override fun deserialize(decoder: Decoder): TariffProductDTO {
        val composite = decoder.beginStructure(descriptor)
        var seen = 0
        var currency: String? = null
        while (true) {
            // The decoder returns -1 once the structure has no more elements, and any index other
            // than -1 or 0 raises UnknownFieldException.
            var index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    break
                }
                0 -> {
                    currency = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // With no currency in the input seen stays 0, so throwMissingFieldException fires before
        // currency!! could throw a NullPointerException.
        if (1 != seen and 1) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        return TariffProductDTO(
            currency!!
        )
    }
}
