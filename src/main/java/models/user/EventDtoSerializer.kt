/*
 * Encodes EventDTO as a structure with one required string element, name, and decodes it back.
 * deserialize reads indices from the decoder until -1 and sets bit 0 of a mask when name arrives.
 * It throws a missing-field error if name never arrived, and any other index raises
 * UnknownFieldException.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package models.user

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

public object EventDtoSerializer : GeneratedSerializer<EventDTO> {
    override public val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("nl.qualadex.one.data.network.models.user.EventDTO", EventDtoSerializer, 1).apply {
            addElement("name", isOptional = false)
        }

    override public fun serialize(encoder: Encoder, `value`: EventDTO) {
        val compositeOutput = encoder.beginStructure(descriptor)
        compositeOutput.encodeStringElement(descriptor, 0, value.name)
        compositeOutput.endStructure(descriptor)
    }

    /**
     * Serializers per element in descriptor index order. A new element needs entries here, in the
     * descriptor and in both methods.
     */
    override public fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)

    override public fun deserialize(decoder: Decoder): EventDTO {
        var name: String? = null
        val compositeDecoder = decoder.beginStructure(descriptor)
        var readNext = true
        var bitMask0 = 0
        while (readNext) {
            when (val innerIndex__UNSAFE = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> readNext = false
                0 -> {
                    // A repeated name key overwrites the earlier value.
                    name = compositeDecoder.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or (1 shl 0)
                }
                else -> throw UnknownFieldException(innerIndex__UNSAFE)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Every required element must have been read.
        if (1 != (bitMask0 and 1)) {
            // For input with no name the mask stays 0, and 0 and 1 is 0, so this throws before the
            // !! below is reached.
            throwMissingFieldException(bitMask0, 1, descriptor)
        }
        return EventDTO(name!!)
    }
}
