/*
 * Maps ZalriVanSummaryDTO to and from two elements: evses (index 0) for the EVSummaryDTO and
 * connectors (index 1) for the connector list. Element 0 goes through EVSummarySerializer. Element
 * 1 goes through the lazily built serializer in ZalriVanSummaryDTO.fieldSerializers slot 1, which
 * a, b and e each fetch. Neither element is optional, so a always passes both and e expects both
 * bits (mask 3).
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.zalrivan

import pa.d0_2
import oa.*
import ra.*
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

object ZalriVanSummarySerializer :
    pa.C_2<ZalriVanSummaryDTO> {

    /**
     * The serial names evses and connectors differ from the property names evSummary and
     * evConnectorsSummary; the index, not the name, links them in a and e.
     */
    override val descriptor: SerialDescriptor =
        d0_2(
            "nl.qualadex.one.data.network.models.zalrivan.ZalriVanSummaryDTO",
            this,
            2,
        ).let {
            it.k("evses", false)
            it.k("connectors", false)
            it
        }

    override fun a(encoder: kotlinx.serialization.encoding.Encoder, value: ZalriVanSummaryDTO) {
        val descriptor = descriptor
        val composite = encoder.a(descriptor)
        composite.q(descriptor, 0, EVSummarySerializer, value.evSummary)
        // Slot 1 is non-null in ZalriVanSummaryDTO.fieldSerializers, so the `!!` holds.
        // The cast to the list serializer is unchecked.
        composite.q(
            descriptor,
            1,
            ZalriVanSummaryDTO.fieldSerializers[1]!!.value as KSerializer<List<EVConnectorSummaryDTO>>,
            value.evConnectorsSummary,
        )
        composite.v(descriptor)
    }

    override fun b(): Array<KSerializer<*>> {
        return arrayOf(
            EVSummarySerializer,
            ZalriVanSummaryDTO.fieldSerializers[1]!!.value as KSerializer<*>,
        )
    }

    override fun d(): SerialDescriptor = descriptor

    override fun e(decoder: kotlinx.serialization.encoding.Decoder): ZalriVanSummaryDTO {
        val descriptor = descriptor
        // Copied to a local once; the lazy in slot 1 is resolved only if index 1 actually appears.
        val fieldSerializers = ZalriVanSummaryDTO.fieldSerializers
        val composite = decoder.l(descriptor)
        var shouldDecode = true
        // Bit 1 is for evses and bit 2 for connectors; if only evses is seen the mask is 1, and
        // because 1 and 3 ≠ 3 the constructor takes the b0_2.k path.
        var bitfield = 0
        var evSummary: EVSummaryDTO? = null
        var evConnectorsSummary: List<EVConnectorSummaryDTO>? = null
        while (shouldDecode) {
            when (val i = composite.o(descriptor)) {
                -1 -> {
                    shouldDecode = false
                }

                0 -> {
                    evSummary = composite.r(descriptor, 0, EVSummarySerializer, evSummary)
                    bitfield = bitfield or 1
                }

                1 -> {
                    evConnectorsSummary = composite.r(
                        descriptor,
                        1,
                        fieldSerializers[1]!!.value as KSerializer<List<EVConnectorSummaryDTO>>,
                        evConnectorsSummary,
                    )
                    bitfield = bitfield or 2
                }

                else -> throw la.m_2(i)
            }
        }
        composite.d(descriptor)
        return ZalriVanSummaryDTO(
            seen1 = bitfield,
            evSummary = evSummary,
            evConnectorsSummary = evConnectorsSummary,
        )
    }
}
