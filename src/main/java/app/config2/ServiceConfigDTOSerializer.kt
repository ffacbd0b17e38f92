/*
 * Converts ServiceConfigDTO to and from five indexed elements whose order is fixed by the
 * descriptor. Encode calls, the b() array and the decode bit positions all use those same indices.
 * Decoding gathers elements into nullable locals and records each index it sees as a bit. It then
 * checks the required bits before it builds the DTO.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.config2

import serialization.internal.m_2
import kotlinx.serialization.descriptors.SerialDescriptor
import pa.C_2
import pa.b0_2
import pa.d0_2
import kotlinx.serialization.builtins.serializer
import oa.*
import ra.*
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.KSerializer

object ServiceConfigDTOSerializer : C_2<ServiceConfigDTO> {

    /**
     * The count 5 must equal the number of k calls. The second k argument is true only for type,
     * the one property with a default. The serial names zoom_level and icon_scale differ from the
     * property names.
     */
    override val descriptor: SerialDescriptor =
        d0_2("nl.qualadex.one.data.network.models.config.ServiceConfigDTO", ServiceConfigDTOSerializer, 5).apply {
            k("service", false)
            k("type", true)
            k("mode", false)
            k("zoom_level", false)
            k("icon_scale", false)
        }

    override fun d(): SerialDescriptor = descriptor

    override fun a(encoder: kotlinx.serialization.encoding.Encoder, value: ServiceConfigDTO) {
        val desc = descriptor
        val composite = encoder.a(desc)
        composite.u(desc, 0, value.service)
        // "type" is optional and only written when set or when defaults are encoded
        if (composite.w(desc, 1) || value.type != null) {
            composite.p(desc, 1, String.serializer(), value.type)
        }
        composite.u(desc, 2, value.mode)
        composite.u(desc, 3, value.zoomLevel)
        composite.u(desc, 4, value.iconScale)
        composite.v(desc)
    }

    /**
     * Element serializers follow descriptor index order; only index 1 is nullable, matching
     * String? on type.
     */
    override fun b(): Array<KSerializer<*>> {
        val s = String.serializer()
        return arrayOf(s, s.nullable, s, s, s)
    }

    override fun e(decoder: kotlinx.serialization.encoding.Decoder): ServiceConfigDTO {
        val desc = descriptor
        val composite = decoder.l(desc)

        var flags = 0
        var service: String? = null
        var type: String? = null
        var mode: String? = null
        var zoomLevel: String? = null
        var iconScale: String? = null

        var loop = true
        // Elements arrive in whatever order the input gives until index -1. A repeated element
        // overwrites the earlier value, and any index outside 0..4 throws m_2.
        while (loop) {
            when (val index = composite.o(desc)) {
                -1 -> loop = false
                0 -> { service = composite.B(desc, 0); flags = flags or 0b1 }
                1 -> { type = composite.p(desc, 1, String.serializer(), type as Any?) as String?; flags = flags or 0b10 }
                2 -> { mode = composite.B(desc, 2); flags = flags or 0b100 }
                3 -> { zoomLevel = composite.B(desc, 3); flags = flags or 0b1000 }
                4 -> { iconScale = composite.B(desc, 4); flags = flags or 0b10000 }
                else -> throw m_2(index)
            }
        }
        composite.d(desc)

        // Every field except "type" is required
        if ((flags and 29) != 29) {
            // 29 is 0b11101, the bits for indices 0, 2, 3 and 4. For example, input without
            // icon_scale gives flags 15, and 15 and 29 is 13, so this call is reached.
            b0_2.k(flags, 29, desc)
        }

        // These !! assertions rely on the mask check above; type stays null when it is absent.
        return ServiceConfigDTO(service!!, type, mode!!, zoomLevel!!, iconScale!!)
    }
}
