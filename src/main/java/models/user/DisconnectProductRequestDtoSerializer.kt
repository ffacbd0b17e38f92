/*
 * Encodes DisconnectProductRequestDTO as a structure with one required string element,
 * card_number, and decodes it back. serialize writes that element at index 0. deserialize loops
 * over the element indices the decoder reports, records each one it reads in a bit mask, and
 * rejects the input if bit 0 is unset. The file opts into the internal serialization API and
 * suppresses visibility errors because it uses library-internal types such as StringSerializer and
 * throwMissingFieldException.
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

public object DisconnectProductRequestDtoSerializer : GeneratedSerializer<DisconnectProductRequestDTO> {
    override public val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("nl.qualadex.one.data.network.models.user.DisconnectProductRequestDTO", DisconnectProductRequestDtoSerializer, 1).apply {
            // The serial name card_number differs from the property name, and changing it changes
            // the wire key for both encoding and decoding.
            addElement("card_number", isOptional = false)
        }

    override public fun serialize(encoder: Encoder, `value`: DisconnectProductRequestDTO) {
        val compositeOutput = encoder.beginStructure(descriptor)
        compositeOutput.encodeStringElement(descriptor, 0, value.cardNumber)
        compositeOutput.endStructure(descriptor)
    }

    override public fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)

    override public fun deserialize(decoder: Decoder): DisconnectProductRequestDTO {
        var cardNumber: String? = null
        val compositeDecoder = decoder.beginStructure(descriptor)
        var readNext = true
        var bitMask0 = 0
        // decodeElementIndex returns -1 once the structure has no more elements, and any index
        // other than 0 raises UnknownFieldException. A repeated card_number overwrites the earlier
        // value.
        while (readNext) {
            when (val innerIndex__UNSAFE = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> readNext = false
                0 -> {
                    cardNumber = compositeDecoder.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or (1 shl 0)
                }
                else -> throw UnknownFieldException(innerIndex__UNSAFE)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Every required element must have been read.
        if (1 != (bitMask0 and 1)) {
            throwMissingFieldException(bitMask0, 1, descriptor)
        }
        return DisconnectProductRequestDTO(cardNumber!!)
    }
}
