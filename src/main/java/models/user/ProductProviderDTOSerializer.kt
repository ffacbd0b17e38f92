/*
 * Converts ProductProviderDTO to and from a three-element structure with keys id, name and
 * card_number_prefix. serialize writes the three strings in index order. deserialize accepts them
 * in any order the decoder reports, marks each index as a bit in a mask, and refuses to build the
 * object unless all three bits are set. The descriptor, childSerializers and the when branches
 * must keep the same index numbering. ProductDTOSerializer uses this object for its nested
 * provider element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package models.user

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ProductProviderDTOSerializer : GeneratedSerializer<ProductProviderDTO> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("nl.qualadex.one.data.network.models.user.ProductProviderDTO", ProductProviderDTOSerializer, 3).apply {
        addElement("id", false)
        addElement("name", false)
        addElement("card_number_prefix", false)
    }

    override fun serialize(encoder: Encoder, value: ProductProviderDTO) {
        val struct = encoder.beginStructure(descriptor)
        struct.encodeStringElement(descriptor, 0, value.id)
        struct.encodeStringElement(descriptor, 1, value.name)
        struct.encodeStringElement(descriptor, 2, value.cardNumberPrefix)
        struct.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): ProductProviderDTO {
        val struct = decoder.beginStructure(descriptor)
        var loop = true
        var index: Int
        var consumedMask = 0
        var fieldArg1: String? = null
        var fieldArg2: String? = null
        var fieldArg3: String? = null
        while (loop) {
            // decodeElementIndex returns the next element's index, or -1 once the structure is
            // exhausted; any other index reaches the else branch and stops decoding with an
            // exception.
            when (val i = struct.decodeElementIndex(descriptor).also { index = it }) {
                -1 -> {
                    loop = false
                }

                0 -> {
                    fieldArg1 = struct.decodeStringElement(descriptor, index)
                    consumedMask = consumedMask or (1 shl index)
                }

                1 -> {
                    fieldArg2 = struct.decodeStringElement(descriptor, index)
                    consumedMask = consumedMask or (1 shl index)
                }

                2 -> {
                    fieldArg3 = struct.decodeStringElement(descriptor, index)
                    consumedMask = consumedMask or (1 shl index)
                }

                else -> {
                    val i1: Int = i
                    throw SerializationException("Unknown field index $i1")
                }
            }
        }
        struct.endStructure(descriptor)
        // all three elements are required
        if ((consumedMask and 7) != 7) {
            // Example: if only id and name are present, the mask is 1+2 = 3; 3 and 7 is 3, not 7,
            // so the missing card_number_prefix is reported.
            throwMissingFieldException(consumedMask, 7, descriptor)
        }
        // Each !! follows a bit that was set, so every argument was assigned a non-null string.
        return ProductProviderDTO(
            fieldArg1!!,
            fieldArg2!!,
            fieldArg3!!,
        )
    }
}
