/*
 * Encodes and decodes ParkingTransactionAreaManagerDTO as three elements: string id, integer
 * area_manager_id and string name. Indices 0 to 2 are shared by the descriptor, serialize,
 * childSerializers and deserialize, and must stay aligned across all four. Decoding reads the
 * elements in any order and marks each one in a bit mask. It builds the object only when all three
 * are present.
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

object ParkingTransactionAreaManagerDTOSerializer : GeneratedSerializer<ParkingTransactionAreaManagerDTO> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("nl.qualadex.one.data.network.models.parkingtransaction.ParkingTransactionAreaManagerDTO") {
            element("id", String.serializer().descriptor, isOptional = false)
            // This element uses the format's integer primitive rather than a string, so serialize
            // and deserialize must use the Int element calls at index 1.
            element("area_manager_id", Int.serializer().descriptor, isOptional = false)
            element("name", String.serializer().descriptor, isOptional = false)
        }

    override fun serialize(encoder: Encoder, value: ParkingTransactionAreaManagerDTO) {
        val index = encoder.beginStructure(descriptor)

        index.encodeStringElement(descriptor, 0, value.id)
        index.encodeIntElement(descriptor, 1, value.areaManagerId)
        index.encodeStringElement(descriptor, 2, value.name)

        index.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        // Order matches the descriptor indices: string, Int, string.
        return arrayOf(stringSerializer, Int.serializer(), stringSerializer)
    }

    override fun deserialize(decoder: Decoder): ParkingTransactionAreaManagerDTO {
        val input = decoder.beginStructure(descriptor)
        // One bit per element that has been read
        var seen = 0
        var id: String? = null
        // A primitive Int cannot be null, so it starts at 0; if area_manager_id never arrives, the
        // mask check throws before this 0 reaches the constructor.
        var areaManagerId = 0
        var name: String? = null
        var reading = true
        while (reading) {
            // Indices other than 0 to 2 and DECODE_DONE abort decoding with a
            // SerializationException.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    id = input.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    areaManagerId = input.decodeIntElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    name = input.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        input.endStructure(descriptor)
        // Mask 7 covers bits 0 to 2. Example: a missing name leaves seen = 3, and 3 and 7 is 3, so
        // decoding fails with a MissingFieldException.
        if ((seen and 7) != 7) {
            throwMissingFieldException(seen, 7, descriptor)
        }
        // With all bits set, id and name are non-null, so !! cannot throw.
        return ParkingTransactionAreaManagerDTO(id!!, areaManagerId, name!!)
    }
}
