/*
 * Converts ConnectSmsNumberRequestDto to and from a structure with three required string keys:
 * sms_number, language and region at indices 0, 1 and 2. serialize reads smsNumber, language and
 * region from the value and writes them in that index order. deserialize gathers the keys in any
 * order into nullable locals and throws if any key never arrived. The index literals in both
 * methods have to match the element order in descriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package models.user

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object ConnectSmsNumberRequestDtoSerializer : KSerializer<ConnectSmsNumberRequestDto> {
    private val stringSerializer = String.serializer()
    /**
     * None of the three elements is nullable or optional, so each must be present on input and is
     * always written on output.
     */
    override val descriptor =
        buildClassSerialDescriptor("nl.qualadex.one.data.network.models.user.ConnectSMSNumberRequestDTO") {
            element("sms_number", stringSerializer.descriptor)
            element("language", stringSerializer.descriptor)
            element("region", stringSerializer.descriptor)
        }

    @OptIn(ExperimentalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: ConnectSmsNumberRequestDto) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.smsNumber)
            encodeStringElement(descriptor, 1, value.language)
            encodeStringElement(descriptor, 2, value.region)
        }
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): ConnectSmsNumberRequestDto {
        return decoder.decodeStructure(descriptor) {
            var smsNumber: String? = null
            var language: String? = null
            var region: String? = null

            // Loops until DECODE_DONE. Indices outside 0..2 throw UnknownFieldException, and a
            // repeated key keeps its last value.
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> smsNumber = decodeStringElement(descriptor, 0)
                    1 -> language = decodeStringElement(descriptor, 1)
                    2 -> region = decodeStringElement(descriptor, 2)
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
            // Checks run in argument order. For example, input containing only region reports
            // sms_number as the missing field.
            ConnectSmsNumberRequestDto(
                smsNumber = smsNumber ?: throw MissingFieldException("sms_number", descriptor.serialName),
                language = language ?: throw MissingFieldException("language", descriptor.serialName),
                region = region ?: throw MissingFieldException("region", descriptor.serialName),
            )
        }
    }
}
