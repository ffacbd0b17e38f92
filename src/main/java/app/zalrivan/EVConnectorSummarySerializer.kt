/*
 * Maps EVConnectorSummaryDTO to and from six indexed elements, 0 status through 5 available. a
 * passes the properties in index order to the composite from encoder.a. e loops over the indices
 * that decoder.l's composite yields, records each one as a bit, and hands the values plus the bits
 * to the DTO's seen1 constructor. The descriptor, b, a and e must all share one index order.
 * Element 0 goes through ZalriVanStatusSerializer, and only element 5 can be skipped when
 * encoding.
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

object EVConnectorSummarySerializer :
    pa.C_2<EVConnectorSummaryDTO> {
    /**
     * The six names in order fix indices 0–5, and their number matches the count 6 passed to d0_2;
     * tariff_key pairs with tariffKey only by index, and only available, the one property with a
     * default, is passed true.
     */
    override val descriptor: SerialDescriptor =
        d0_2(
            "nl.qualadex.one.data.network.models.zalrivan.EVConnectorSummaryDTO",
            this,
            6,
        ).let {
            it.k("status", false)
            it.k("standard", false)
            it.k("power", false)
            it.k("tariff_key", false)
            it.k("total", false)
            it.k("available", true)
            it
        }

    override fun a(encoder: kotlinx.serialization.encoding.Encoder, value: EVConnectorSummaryDTO) {
        val descriptor = descriptor
        val composite = encoder.a(descriptor)
        composite.q(
            descriptor,
            0,
            ZalriVanStatusSerializer,
            value.status,
        )

        composite.u(descriptor, 1, value.standard)
        composite.g(descriptor, 2, value.power)
        composite.u(descriptor, 3, value.tariffKey)
        // Unlike the other calls, m takes the index before the value and the descriptor last.
        composite.m(4, value.total, descriptor)

        // The optional field is written when it is set or when defaults must be encoded
        val shouldEncodeAvailable = composite.w(descriptor, 5)
        val available = value.available
        // When both are false the element is left out, and decoding then leaves available null
        // because bit 32 stays clear.
        if (shouldEncodeAvailable || available != null) {
            composite.p(descriptor, 5, Boolean.serializer(), available)
        }

        composite.v(descriptor)
    }

    override fun b(): Array<KSerializer<*>> {
        // Entry order follows the descriptor. The last entry is made nullable because
        // "available" is nullable.
        return arrayOf(
            ZalriVanStatusSerializer,
            String.serializer(),
            Double.serializer(),
            String.serializer(),
            Int.serializer(),
            Boolean.serializer().nullable,
        )
    }

    override fun d(): SerialDescriptor = descriptor

    override fun e(decoder: kotlinx.serialization.encoding.Decoder): EVConnectorSummaryDTO {
        val descriptor = descriptor
        val composite = decoder.l(descriptor)
        // Each case ORs in 1 shl its index, so a full object gives bitfield 63; power and total
        // start at 0 and keep that when their keys are absent, and only the bits show it.
        var shouldDecode = true
        var bitfield = 0
        var status: ZalriVanStatusDTO? = null
        var standard: String? = null
        var power = 0.0

        var tariffKey: String? = null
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
                    standard = composite.B(descriptor, 1)
                    bitfield = bitfield or 2
                }

                2 -> {
                    power = composite.w(descriptor, 2)
                    bitfield = bitfield or 4
                }

                3 -> {
                    tariffKey = composite.B(descriptor, 3)
                    bitfield = bitfield or 8
                }

                4 -> {
                    total = composite.n(descriptor, 4)
                    bitfield = bitfield or 16
                }

                5 -> {
                    available = composite.p(descriptor, 5, Boolean.serializer(), available)
                    bitfield = bitfield or 32
                }

                else -> throw la.m_2(i)
            }
        }
        composite.d(descriptor)
        return EVConnectorSummaryDTO(
            seen1 = bitfield,
            status = status,
            standard = standard,
            power = power,
            tariffKey = tariffKey,
            total = total,
            available = available,
        )
    }
}
