/*
 * Maps ZalriVanTariffDTO to and from four required elements: tariff_key, standard and power as
 * strings at indices 0–2, and tariffs at index 3 through the lazy serializer in
 * ZalriVanTariffDTO.fieldSerializers slot 3. a passes them in index order and b lists the matching
 * serializers. e gathers them in any order into bits 1, 2, 4 and 8, then calls the seen1
 * constructor, which needs all four (mask 15).
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.zalrivan

import pa.d0_2
import kotlinx.serialization.builtins.serializer
import oa.*
import ra.*
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

object ZalriVanTariffSerializer :
    pa.C_2<ZalriVanTariffDTO> {
    /**
     * Names line up with properties by index only; tariff_key pairs with tariffKey, and the count
     * 4 must equal the number of names.
     */
    override val descriptor: SerialDescriptor =
        d0_2(
            "nl.qualadex.one.data.network.models.zalrivan.ZalriVanTariffDTO",
            this,
            4,
        ).let {
            it.k("tariff_key", false)
            it.k("standard", false)
            it.k("power", false)
            it.k("tariffs", false)
            it
        }

    override fun a(encoder: kotlinx.serialization.encoding.Encoder, value: ZalriVanTariffDTO) {
        val descriptor = descriptor
        val composite = encoder.a(descriptor)
        composite.u(descriptor, 0, value.tariffKey)
        composite.u(descriptor, 1, value.standard)
        composite.u(descriptor, 2, value.power)
        // The cast to List<TariffCategoryDTO> is unchecked, so the serializer stored in slot 3 has
        // to handle that list type.
        composite.q(
            descriptor,
            3,
            ZalriVanTariffDTO.fieldSerializers[3]!!.value as KSerializer<List<TariffCategoryDTO>>,
            value.tariffs,
        )

        composite.v(descriptor)
    }

    override fun b(): Array<KSerializer<*>> {
        // Unlike ZalriVanSummarySerializer.b, this reads the array into a local first; either way,
        // slot 3 must stay non-null for the !! to hold.
        val fieldSerializers = ZalriVanTariffDTO.fieldSerializers
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            fieldSerializers[3]!!.value as KSerializer<*>,
        )
    }

    override fun d(): SerialDescriptor = descriptor

    override fun e(decoder: kotlinx.serialization.encoding.Decoder): ZalriVanTariffDTO {
        val descriptor = descriptor
        val fieldSerializers = ZalriVanTariffDTO.fieldSerializers
        val composite = decoder.l(descriptor)
        var shouldDecode = true
        var bitfield = 0
        var tariffKey: String? = null
        var standard: String? = null
        var power: String? = null
        var tariffs: List<TariffCategoryDTO>? = null
        while (shouldDecode) {
            when (val i = composite.o(descriptor)) {
                -1 -> {
                    shouldDecode = false
                }

                0 -> {
                    tariffKey = composite.B(descriptor, 0)
                    bitfield = bitfield or 1
                }

                1 -> {
                    standard = composite.B(descriptor, 1)
                    bitfield = bitfield or 2
                }

                2 -> {
                    power = composite.B(descriptor, 2)
                    bitfield = bitfield or 4
                }

                3 -> {
                    tariffs = composite.r(
                        descriptor,
                        3,
                        fieldSerializers[3]!!.value as KSerializer<List<TariffCategoryDTO>>,
                        tariffs,
                    )
                    // With all four keys present the bitfield ends at 15; a missing power leaves
                    // 11, and 11 and 15 = 11 sends the constructor to b0_2.k.
                    bitfield = bitfield or 8
                }

                else -> throw la.m_2(i)
            }
        }
        composite.d(descriptor)
        return ZalriVanTariffDTO(
            seen1 = bitfield,
            tariffKey = tariffKey,
            standard = standard,
            power = power,
            tariffs = tariffs,
        )
    }
}
