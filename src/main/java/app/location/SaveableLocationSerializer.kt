/*
 * Encodes and decodes SaveableLocation as nine indexed elements whose order is set by the
 * descriptor. Encode calls, the b() array, the decode branches and the flag bits all share those
 * indices. The serializer for type comes from slot 4 of SaveableLocation.childSerializers.
 * Decoding collects elements into locals, marks each index as a bit and checks the required bits
 * before construction. Adding a field therefore means updating the count, the k list, b(), the
 * loop and the mask together.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.location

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

object SaveableLocationSerializer : C_2<SaveableLocation> {

    /**
     * The count 9 must match the number of k calls. Only country is marked true, the one property
     * with a default, and isFavourite keeps its camelCase serial name.
     */
    override val descriptor: SerialDescriptor =
        d0_2("nl.qualadex.one.domain.models.location.SaveableLocation", SaveableLocationSerializer, 9).apply {
            k("id", false)
            k("title", false)
            k("name", false)
            k("description", false)
            k("type", false)
            k("longitude", false)
            k("latitude", false)
            k("isFavourite", false)
            k("country", true)
        }

    override fun d(): SerialDescriptor = descriptor

    override fun a(encoder: kotlinx.serialization.encoding.Encoder, value: SaveableLocation) {
        val desc = descriptor
        val composite = encoder.a(desc)
        composite.u(desc, 0, value.id)
        composite.u(desc, 1, value.title)
        composite.u(desc, 2, value.name)
        composite.u(desc, 3, value.description)
        // Reads the type serializer from companion slot 4; the !! throws NullPointerException if
        // that slot is left unset.
        composite.q(desc, 4, SaveableLocation.childSerializers[4]!!.value as KSerializer<Any?>, value.type)
        composite.g(desc, 5, value.longitude)
        composite.g(desc, 6, value.latitude)
        composite.c(desc, 7, value.isFavourite)
        // "country" is optional and only written when set or when defaults are encoded
        if (composite.w(desc, 8) || value.country != null) {
            composite.p(desc, 8, String.serializer(), value.country)
        }
        composite.v(desc)
    }

    /**
     * Element serializers follow descriptor order. Slot 4 is shared with the companion, and only
     * index 8 is nullable.
     */
    override fun b(): Array<KSerializer<*>> {
        val s = SaveableLocation.childSerializers
        val t = String.serializer()
        return arrayOf(
            t,
            t,
            t,
            t,
            s[4]!!.value as KSerializer<*>,
            Double.serializer(),
            Double.serializer(),
            Boolean.serializer(),
            t.nullable
        )
    }

    override fun e(decoder: kotlinx.serialization.encoding.Decoder): SaveableLocation {
        val desc = descriptor
        val composite = decoder.l(desc)
        val s = SaveableLocation.childSerializers

        var flags = 0
        var id: String? = null
        var title: String? = null
        var name: String? = null
        var description: String? = null
        var type: ChargerType? = null
        // These primitives start at 0.0 and false rather than null. Only the flag check below
        // catches a missing longitude, latitude or isFavourite.
        var longitude = 0.0
        var latitude = 0.0
        var isFavourite = false
        var country: String? = null

        var loop = true
        // The loop stops at index -1 and accepts elements in any order. A repeated element
        // overwrites the earlier value, and indices outside 0..8 throw m_2.
        while (loop) {
            when (val index = composite.o(desc)) {
                -1 -> loop = false
                0 -> { id = composite.B(desc, 0); flags = flags or 0b0000001 }
                1 -> { title = composite.B(desc, 1); flags = flags or 0b0000010 }
                2 -> { name = composite.B(desc, 2); flags = flags or 0b0000100 }
                3 -> { description = composite.B(desc, 3); flags = flags or 0b0001000 }
                4 -> { type = composite.r(desc, 4, s[4]!!.value as KSerializer<Any?>, type as Any?) as ChargerType?; flags = flags or 0b0010000 }
                5 -> { longitude = composite.w(desc, 5); flags = flags or 0b0100000 }
                6 -> { latitude = composite.w(desc, 6); flags = flags or 0b1000000 }
                7 -> { isFavourite = composite.m(desc, 7); flags = flags or (1 shl 7) }
                8 -> { country = composite.p(desc, 8, String.serializer(), country as Any?) as String?; flags = flags or (1 shl 8) }
                else -> throw m_2(index)
            }
        }
        composite.d(desc)

        // Every field except "country" is required
        if ((flags and 255) != 255) {
            // 255 sets bits 0 to 7 and leaves out bit 8, which is country with value 256. For
            // example, input that lacks isFavourite but has country gives flags 383, and 383 and
            // 255 is 127, so this call is reached.
            b0_2.k(flags, 255, desc)
        }

        // The !! assertions on id, title, name, description and type rely on the mask check above;
        // country stays null when it is absent.
        return SaveableLocation(id!!, title!!, name!!, description!!, type!!, longitude, latitude, isFavourite, country)
    }
}
