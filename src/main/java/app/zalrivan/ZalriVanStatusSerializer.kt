/*
 * Maps ZalriVanStatusDTO, a set of nine integer counts, to and from elements named by uppercase
 * status keys from AVAILABLE to PLANNED. a passes each count with its index, in index order, then
 * calls v. b lists nine Int serializers in the same order. e collects counts in whatever order the
 * decoder yields and builds the DTO from a nine-bit mask plus the counts. Both EV summary
 * serializers nest this object as their element 0.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.zalrivan

import pa.d0_2
import kotlinx.serialization.builtins.serializer
import oa.*
import ra.*
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

object ZalriVanStatusSerializer :
    pa.C_2<ZalriVanStatusDTO> {

    /**
     * Every name is passed false, so none of the nine counts is marked optional, and the count 9
     * must match the number of names; adding a status needs a new name, m call, b entry and decode
     * case at the same index.
     */
    override val descriptor: SerialDescriptor =
        d0_2(
            "nl.qualadex.one.data.network.models.zalrivan.ZalriVanStatusDTO",
            this,
            9,
        ).let {
            it.k("AVAILABLE", false)
            it.k("CHARGING", false)
            it.k("OUTOFORDER", false)
            it.k("UNKNOWN", false)
            it.k("REMOVED", false)
            it.k("BLOCKED", false)
            it.k("INOPERATIVE", false)
            it.k("RESERVED", false)
            it.k("PLANNED", false)
            it
        }

    override fun a(encoder: kotlinx.serialization.encoding.Encoder, value: ZalriVanStatusDTO) {
        val descriptor = descriptor
        val composite = encoder.a(descriptor)
        // Indices must follow the descriptor: availableCount at 0 pairs with AVAILABLE,
        // plannedCount at 8 with PLANNED.
        composite.m(0, value.availableCount, descriptor)
        composite.m(1, value.chargingCount, descriptor)
        composite.m(2, value.outOfOrderCount, descriptor)
        composite.m(3, value.unknownCount, descriptor)
        composite.m(4, value.removedCount, descriptor)
        composite.m(5, value.blockedCount, descriptor)
        composite.m(6, value.inoperativeCount, descriptor)
        composite.m(7, value.reservedCount, descriptor)
        composite.m(8, value.plannedCount, descriptor)

        composite.v(descriptor)
    }

    override fun b(): Array<KSerializer<*>> {
        return arrayOf(
            Int.serializer(),
            Int.serializer(),
            Int.serializer(),
            Int.serializer(),
            Int.serializer(),
            Int.serializer(),
            Int.serializer(),
            Int.serializer(),
            Int.serializer(),
        )
    }

    override fun d(): SerialDescriptor = descriptor

    override fun e(decoder: kotlinx.serialization.encoding.Decoder): ZalriVanStatusDTO {
        val descriptor = descriptor
        val composite = decoder.l(descriptor)
        var shouldDecode = true
        // Bit 1 shl i is set for index i, so a payload carrying every count gives 511, and one
        // without BLOCKED (index 5) gives 511 - 32 = 479; absent counts stay 0 here, and only the
        // bitfield tells them apart from a real zero.
        var bitfield = 0
        var availableCount = 0
        var chargingCount = 0
        var outOfOrderCount = 0
        var unknownCount = 0
        var removedCount = 0
        var blockedCount = 0
        var inoperativeCount = 0
        var reservedCount = 0
        var plannedCount = 0
        while (shouldDecode) {
            when (val i = composite.o(descriptor)) {
                -1 -> {
                    shouldDecode = false
                }

                0 -> {
                    availableCount = composite.n(descriptor, 0)
                    bitfield = bitfield or 1
                }

                1 -> {
                    chargingCount = composite.n(descriptor, 1)
                    bitfield = bitfield or 2
                }

                2 -> {
                    outOfOrderCount = composite.n(descriptor, 2)
                    bitfield = bitfield or 4
                }

                3 -> {
                    unknownCount = composite.n(descriptor, 3)
                    bitfield = bitfield or 8
                }

                4 -> {
                    removedCount = composite.n(descriptor, 4)
                    bitfield = bitfield or 16
                }

                5 -> {
                    blockedCount = composite.n(descriptor, 5)
                    bitfield = bitfield or 32
                }

                6 -> {
                    inoperativeCount = composite.n(descriptor, 6)
                    bitfield = bitfield or 64
                }

                7 -> {
                    reservedCount = composite.n(descriptor, 7)
                    bitfield = bitfield or 128
                }

                8 -> {
                    plannedCount = composite.n(descriptor, 8)
                    bitfield = bitfield or 256
                }

                else -> throw la.m_2(i)
            }
        }
        composite.d(descriptor)
        // Arguments are positional: bitfield first, then the counts in index order 0 to 8, so
        // swapping two lines would still compile and silently swap two counts.
        return ZalriVanStatusDTO(
            bitfield,
            availableCount,
            chargingCount,
            outOfOrderCount,
            unknownCount,
            removedCount,
            blockedCount,
            inoperativeCount,
            reservedCount,
            plannedCount,
        )
    }
}
