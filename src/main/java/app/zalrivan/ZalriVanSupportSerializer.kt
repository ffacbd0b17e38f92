/*
 * Maps ZalriVanSupportDTO to and from a single element named tel that carries the nullable phone
 * number. a always hands the value, null included, to p with a String serializer; e reads index 0
 * the same way and reports through the seen1 bit whether it appeared.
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

object ZalriVanSupportSerializer :
    pa.C_2<ZalriVanSupportDTO> {
    override val descriptor: SerialDescriptor =
        d0_2(
            "nl.qualadex.one.data.network.models.zalrivan.ZalriVanSupportDTO",
            this,
            1,
        ).let {
            it.k("tel", false)
            it
        }

    override fun a(encoder: kotlinx.serialization.encoding.Encoder, value: ZalriVanSupportDTO) {
        val descriptor = descriptor
        val composite = encoder.a(descriptor)
        // Unlike the optional available flags, there is no skip rule here: tel is passed false in
        // the descriptor, so a null number still goes to p.
        composite.p(descriptor, 0, String.serializer(), value.phoneNumber)
        composite.v(descriptor)
    }

    override fun b(): Array<KSerializer<*>> {
        // The string serializer is made nullable to match the nullable property.
        return arrayOf(
            String.serializer().nullable,
        )
    }

    override fun d(): SerialDescriptor = descriptor

    override fun e(decoder: kotlinx.serialization.encoding.Decoder): ZalriVanSupportDTO {
        val descriptor = descriptor
        val composite = decoder.l(descriptor)
        var shouldDecode = true
        var bitfield = 0
        var phoneNumber: String? = null
        while (shouldDecode) {
            when (val i = composite.o(descriptor)) {
                -1 -> {
                    shouldDecode = false
                }

                0 -> {
                    phoneNumber = composite.p(descriptor, 0, String.serializer(), phoneNumber)
                    // Plain assignment is enough because 1 is the only bit; a payload without tel
                    // leaves it at 0, and the DTO constructor's 1 != (0 and 1) check then takes
                    // the b0_2.k path.
                    bitfield = 1
                }

                else -> throw la.m_2(i)
            }
        }
        composite.d(descriptor)
        return ZalriVanSupportDTO(
            seen1 = bitfield,
            phoneNumber = phoneNumber,
        )
    }
}
