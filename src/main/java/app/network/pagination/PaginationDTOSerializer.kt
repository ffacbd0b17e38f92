/*
 * Reads and writes a PaginationDTO as five elements: the required ints total, limit and offset,
 * and the optional nullable strings next and previous. While decoding, each element found sets one
 * bit of a mask (1, 2, 4, 8, 0x10). The DTO's internal constructor rejects the mask unless bits 1,
 * 2 and 4 are all set, and it keeps next or previous only when their bit is set. While encoding,
 * null links are skipped unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network.pagination

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object PaginationDTOSerializer : GeneratedSerializer<PaginationDTO> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.example.app.data.network.models.pagination.PaginationDTO", this, 5).apply {
            addElement("total", false)
            addElement("limit", false)
            addElement("offset", false)
            // Marked optional, so a missing next or previous is no error and leaves that property
            // null.
            addElement("next", true)
            addElement("previous", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        val a1 = String.serializer().nullable
        val a2 = String.serializer().nullable
        return arrayOf<KSerializer<*>>(
            Int.serializer(),
            Int.serializer(),
            Int.serializer(),
            a1,
            a2
        )
    }

    override fun deserialize(decoder: Decoder): PaginationDTO {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var seen = 0
        // These zeros are only placeholders; a missing required field is caught from the mask, not
        // from these values.
        var total = 0
        var limit = 0
        var offset = 0
        var nextPage: String? = null
        var previousPage: String? = null
        var next = true
        while (next) {
            // Example: input with total, limit and offset but no links ends with seen 7, which
            // passes the check against 7 and leaves both links null.
            when (val index = composite.decodeElementIndex(desc)) {
                -1 -> {
                    next = false
                }
                0 -> {
                    total = composite.decodeIntElement(desc, 0)
                    seen = seen or 1
                }
                1 -> {
                    limit = composite.decodeIntElement(desc, 1)
                    seen = seen or 2
                }
                2 -> {
                    offset = composite.decodeIntElement(desc, 2)
                    seen = seen or 4
                }
                3 -> {
                    nextPage = composite.decodeNullableSerializableElement(desc, 3, String.serializer(), nextPage)
                    seen = seen or 8
                }
                4 -> {
                    previousPage = composite.decodeNullableSerializableElement(desc, 4, String.serializer(), previousPage)
                    seen = seen or 0x10
                }
                else -> {
                    throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(desc)
        return PaginationDTO(seen, total, limit, offset, nextPage, previousPage)
    }

    override fun serialize(encoder: Encoder, value: PaginationDTO) {
        val desc = descriptor
        val composite0 = encoder.beginStructure(desc)

        composite0.encodeIntElement(desc, 0, value.total)
        composite0.encodeIntElement(desc, 1, value.limit)
        composite0.encodeIntElement(desc, 2, value.offset)
        // A null link equals the default, so it is written only when the format asks to encode
        // defaults; a non-null link is always written.
        val item = composite0.shouldEncodeElementDefault(desc, 3)
        if (item || value.next != null) {
            composite0.encodeNullableSerializableElement(desc, 3, String.serializer(), value.next)
        }
        val b = composite0.shouldEncodeElementDefault(desc, 4)
        if (b || value.previous != null) {
            composite0.encodeNullableSerializableElement(desc, 4, String.serializer(), value.previous)
        }
        composite0.endStructure(desc)
    }
}
