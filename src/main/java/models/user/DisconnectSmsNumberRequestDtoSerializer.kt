/*
 * Encodes DisconnectSMSNumberRequestDTO as a structure of three required string elements,
 * sms_number, language and region, and decodes it back. serialize always writes all three, so the
 * Kotlin defaults of nl and NL are sent like any other value. deserialize reads elements in
 * whatever order the decoder yields them and marks each one in a bit mask. It fails unless all
 * three appeared, so the defaults never apply when decoding.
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

public object DisconnectSmsNumberRequestDtoSerializer : GeneratedSerializer<DisconnectSMSNumberRequestDTO> {
    override public val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("nl.qualadex.one.data.network.models.user.DisconnectSMSNumberRequestDTO", DisconnectSmsNumberRequestDtoSerializer, 3).apply {
            addElement("sms_number", isOptional = false)
            // Marked non-optional even though the property has a default, so a payload lacking
            // language or region is rejected rather than filled with nl or NL.
            addElement("language", isOptional = false)
            addElement("region", isOptional = false)
        }

    override public fun serialize(encoder: Encoder, `value`: DisconnectSMSNumberRequestDTO) {
        val compositeOutput = encoder.beginStructure(descriptor)
        compositeOutput.encodeStringElement(descriptor, 0, value.smsNumber)
        compositeOutput.encodeStringElement(descriptor, 1, value.language)
        compositeOutput.encodeStringElement(descriptor, 2, value.region)
        compositeOutput.endStructure(descriptor)
    }

    override public fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer,
        StringSerializer,
    )

    override public fun deserialize(decoder: Decoder): DisconnectSMSNumberRequestDTO {
        var smsNumber: String? = null
        var language: String? = null
        var region: String? = null
        val compositeDecoder = decoder.beginStructure(descriptor)
        var readNext = true
        var bitMask0 = 0
        // The loop ends when decodeElementIndex returns -1, and an unknown index throws
        // UnknownFieldException.
        while (readNext) {
            when (val innerIndex__UNSAFE = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> readNext = false
                0 -> {
                    smsNumber = compositeDecoder.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or (1 shl 0)
                }
                1 -> {
                    language = compositeDecoder.decodeStringElement(descriptor, 1)
                    bitMask0 = bitMask0 or (1 shl 1)
                }
                2 -> {
                    region = compositeDecoder.decodeStringElement(descriptor, 2)
                    bitMask0 = bitMask0 or (1 shl 2)
                }
                else -> throw UnknownFieldException(innerIndex__UNSAFE)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Every required element must have been read.
        if (7 != (bitMask0 and 7)) {
            // Example: with region missing the mask is 3, and 3 and 7 gives 3, not 7, so the
            // exception reports the absent element.
            throwMissingFieldException(bitMask0, 7, descriptor)
        }
        // Past the mask check each of the three was assigned, so the !! assertions do not fail
        // here.
        return DisconnectSMSNumberRequestDTO(smsNumber!!, language!!, region!!)
    }
}
