/*
 * Converts ConnectProductRequestDTO to and from a structure with required string keys card_number
 * (index 0) and license_plate (index 1). serialize writes both in index order. deserialize accepts
 * them in any order, then refuses to build the object unless both were read. The numeric indices
 * in both methods must stay aligned with the element declarations in descriptor.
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

object ConnectProductRequestDtoSerializer : KSerializer<ConnectProductRequestDTO> {
    /**
     * String.serializer() is the same builtin String serializer that the sibling files reach
     * through String.Companion.
     */
    private val stringSerializer = String.serializer()
    override val descriptor =
        buildClassSerialDescriptor("nl.qualadex.one.data.network.models.user.ConnectProductRequestDTO") {
            element("card_number", stringSerializer.descriptor)
            element("license_plate", stringSerializer.descriptor)
        }

    @OptIn(ExperimentalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: ConnectProductRequestDTO) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.cardNumber)
            encodeStringElement(descriptor, 1, value.licensePlate)
        }
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): ConnectProductRequestDTO {
        return decoder.decodeStructure(descriptor) {
            var cardNumber: String? = null
            var licensePlate: String? = null

            // Reads keys until DECODE_DONE. An unknown index throws UnknownFieldException, and a
            // duplicate key overwrites the earlier value.
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> cardNumber = decodeStringElement(descriptor, 0)
                    1 -> licensePlate = decodeStringElement(descriptor, 1)
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
            // card_number is checked before license_plate, so input lacking both reports
            // card_number in the MissingFieldException.
            ConnectProductRequestDTO(
                cardNumber = cardNumber ?: throw MissingFieldException("card_number", descriptor.serialName),
                licensePlate = licensePlate
                    ?: throw MissingFieldException("license_plate", descriptor.serialName),
            )
        }
    }
}
