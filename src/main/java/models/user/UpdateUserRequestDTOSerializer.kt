/*
 * Converts UpdateUserRequestDTO to and from a two-element structure keyed first_name and
 * last_name. serialize writes both strings in index order. deserialize takes them in whatever
 * order the decoder reports and sets bit 0 or bit 1 of a mask for each one it sees. It builds the
 * request only when both bits are set. The descriptor, childSerializers and the when branches
 * share one index numbering, so they change together.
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
object UpdateUserRequestDTOSerializer : GeneratedSerializer<UpdateUserRequestDTO> {
    /**
     * The encoded keys are these snake_case names, not the camelCase property names.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("nl.qualadex.one.data.network.models.user.UpdateUserRequestDTO", UpdateUserRequestDTOSerializer, 2).apply {
        addElement("first_name", false)
        addElement("last_name", false)
    }

    override fun serialize(encoder: Encoder, value: UpdateUserRequestDTO) {
        val struct = encoder.beginStructure(descriptor)
        struct.encodeStringElement(descriptor, 0, value.firstName)
        struct.encodeStringElement(descriptor, 1, value.lastName)
        struct.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): UpdateUserRequestDTO {
        val struct = decoder.beginStructure(descriptor)
        var loop = true
        var index: Int
        var consumedMask = 0
        var fieldArg1: String? = null
        var fieldArg2: String? = null
        while (loop) {
            // If the decoder reports an index twice, the later string replaces the earlier one,
            // and setting the same bit again leaves the mask unchanged.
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

                else -> {
                    val i1: Int = i
                    throw SerializationException("Unknown field index $i1")
                }
            }
        }
        struct.endStructure(descriptor)
        // both names are required
        if ((consumedMask and 3) != 3) {
            // Example: input with only last_name gives mask 2; 2 and 3 is 2, so first_name is
            // reported missing.
            throwMissingFieldException(consumedMask, 3, descriptor)
        }
        return UpdateUserRequestDTO(
            fieldArg1!!,
            fieldArg2!!,
        )
    }
}
