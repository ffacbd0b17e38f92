/*
 * Encodes and decodes ParkingTransactionAreaDTO as a two-element structure with the keys id and
 * name. The descriptor, serialize, childSerializers and deserialize share indices 0 and 1, so
 * their order must stay in step. Decoding tracks the elements it has read in a bit mask and
 * requires both before it builds the object.
 */
@file:OptIn(InternalSerializationApi::class)

package app.parking.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object ParkingTransactionAreaDTOSerializer : GeneratedSerializer<ParkingTransactionAreaDTO> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("nl.qualadex.one.data.network.models.parkingtransaction.ParkingTransactionAreaDTO") {
            element("id", String.serializer().descriptor, isOptional = false)
            element("name", String.serializer().descriptor, isOptional = false)
        }

    override fun serialize(encoder: Encoder, value: ParkingTransactionAreaDTO) {
        val index = encoder.beginStructure(descriptor)

        index.encodeStringElement(descriptor, 0, value.id)
        index.encodeStringElement(descriptor, 1, value.name)

        index.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        // Both elements are plain strings, listed in descriptor index order.
        return arrayOf(stringSerializer, stringSerializer)
    }

    override fun deserialize(decoder: Decoder): ParkingTransactionAreaDTO {
        val input = decoder.beginStructure(descriptor)
        // One bit per element that has been read
        var seen = 0
        var id: String? = null
        var name: String? = null
        var reading = true
        while (reading) {
            // An index other than 0, 1 or DECODE_DONE aborts with a SerializationException; a
            // repeated key overwrites the earlier value.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    id = input.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    name = input.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        input.endStructure(descriptor)
        // Mask 3 covers bits 0 and 1. Example: input with only id leaves seen = 1, and 1 and 3 is
        // 1, so the exception reports the name element as missing.
        if ((seen and 3) != 3) {
            throwMissingFieldException(seen, 3, descriptor)
        }
        // This line is reached only with both bits set, so both locals hold strings and !! cannot
        // throw.
        return ParkingTransactionAreaDTO(id!!, name!!)
    }
}
