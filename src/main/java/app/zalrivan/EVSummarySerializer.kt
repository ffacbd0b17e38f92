/*
 * Maps EVSummaryDTO to and from three indexed elements: status (0), total (1) and the optional
 * available flag (2). a writes them in that order and skips index 2 under the same rule as the
 * connector serializer. e collects them in whatever order the decoder yields, marks bits 1, 2 and
 * 4, and passes the mask to EVSummaryDTO's seen1 constructor. It follows the
 * EVConnectorSummarySerializer pattern with three fields, and ZalriVanSummarySerializer uses it
 * for its element 0.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.zalrivan

import pa.d0_2
import kotlinx.serialization.builtins.serializer
import oa.*
import ra.*
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

object EVSummarySerializer : pa.C_2<EVSummaryDTO> {
    /**
     * Name order fixes the indices used in a, b and e; only available is passed true.
     */
    override val descriptor: SerialDescriptor =
        d0_2(
            "nl.qualadex.one.data.network.models.zalrivan.EVSummaryDTO",
            this,
            3,
        ).let {
            it.k("status", false)
            it.k("total", false)
            it.k("available", true)
            it
        }

    override fun a(encoder: kotlinx.serialization.encoding.Encoder, value: EVSummaryDTO) {
        val descriptor = descriptor
        val composite = encoder.a(descriptor)

        // The status is nested as a full object through ZalriVanStatusSerializer.
        composite.q(
            descriptor,
            0,
            ZalriVanStatusSerializer,
            value.status,
        )

        // Total has no optional handling: it is passed every time, even when 0.
        composite.m(1, value.total, descriptor)

        // The optional field is written when it is set or when defaults must be encoded
        val shouldEncodeAvailable = composite.w(descriptor, 2)
        val available = value.available
        if (shouldEncodeAvailable || available != null) {
            composite.p(descriptor, 2, Boolean.serializer(), available)
        }

        composite.v(descriptor)
    }

    override fun b(): Array<KSerializer<*>> {
        return arrayOf(
            ZalriVanStatusSerializer,
            Int.serializer(),
            Boolean.serializer().nullable,
        )
    }

    override fun d(): SerialDescriptor = descriptor

    override fun e(decoder: kotlinx.serialization.encoding.Decoder): EVSummaryDTO {
        val descriptor = descriptor
        val composite = decoder.l(descriptor)
        var shouldDecode = true
        // Bits are 1 status, 2 total, 4 available; the constructor demands 3 in the low two bits,
        // so a payload without total sends status through b0_2.k even though total's local default
        // is 0.
        var bitfield = 0
        var status: ZalriVanStatusDTO? = null
        var total = 0
        var available: Boolean? = null

        while (shouldDecode) {
            when (val i = composite.o(descriptor)) {
                -1 -> {
                    shouldDecode = false
                }

                0 -> {
                    status = composite.r(
                        descriptor,
                        0,
                        ZalriVanStatusSerializer,
                        status,
                    )

                    bitfield = bitfield or 1
                }

                1 -> {
                    total = composite.n(descriptor, 1)
                    bitfield = bitfield or 2
                }

                2 -> {
                    available = composite.p(descriptor, 2, Boolean.serializer(), available)
                    bitfield = bitfield or 4
                }

                else -> throw la.m_2(i)
            }
        }
        composite.d(descriptor)
        return EVSummaryDTO(
            seen1 = bitfield,
            status = status,
            total = total,
            available = available,
        )
    }
}
