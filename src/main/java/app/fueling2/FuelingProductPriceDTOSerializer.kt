/*
 * Converts FuelingProductPriceDTO to and from kotlinx.serialization formats through a descriptor
 * of five elements: id, date, price, distance and level at indices 0 to 4. serialize writes every
 * element in index order, null values included. deserialize collects elements in any order into
 * local variables and tracks which were seen in a bitmask. It builds the DTO only when all five
 * were present. The descriptor, childSerializers and both methods share these indices and must
 * stay aligned.
 */
package app.fueling2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object FuelingProductPriceDTOSerializer : GeneratedSerializer<FuelingProductPriceDTO> {
    /**
     * All five elements are declared non-optional, even the nullable ones, so each key must be
     * present in input, though its value may be null.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        buildClassSerialDescriptor("nl.qualadex.one.data.network.models.fuelinglocation.FuelingProductPriceDTO") {
            element<String?>(
                "id",
                isOptional = false,
                annotations = emptyList()
            )
            element<String>(
                "date",
                isOptional = false,
                annotations = emptyList()
            )
            element<String?>(
                "price",
                isOptional = false,
                annotations = emptyList()
            )
            element<String?>(
                "distance",
                isOptional = false,
                annotations = emptyList()
            )
            element<Int?>(
                "level",
                isOptional = false,
                annotations = emptyList()
            )
        }

    /**
     * Writes all five elements unconditionally. A null id, price, distance or level is encoded as
     * an explicit null rather than omitted, which keeps the output readable by deserialize below,
     * since that requires every key.
     */
    override fun serialize(
        encoder: kotlinx.serialization.encoding.Encoder,
        value: FuelingProductPriceDTO
    ) {
        val compositeOutput = encoder.beginStructure(descriptor)
        compositeOutput.encodeNullableSerializableElement(
            descriptor,
            0,
            serializer = String.serializer(),
            value = value.id
        )
        compositeOutput.encodeStringElement(
            descriptor,
            1,
            value.date
        )
        compositeOutput.encodeNullableSerializableElement(
            descriptor,
            2,
            serializer = String.serializer(),
            value = value.price
        )
        compositeOutput.encodeNullableSerializableElement(
            descriptor,
            3,
            serializer = String.serializer(),
            value = value.distance
        )
        compositeOutput.encodeNullableSerializableElement(
            descriptor,
            4,
            serializer = Int.serializer(),
            value = value.level
        )
        compositeOutput.endStructure(descriptor)
    }

    /**
     * Serializers follow element order 0..4; only date lacks the nullable wrapper.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> =
        arrayOf(
            String.serializer().nullable,
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable
        )

    /**
     * Each branch stores its element and sets bit 1 shl index in bitMask0. A key repeated in input
     * overwrites the earlier value and sets the same bit again.
     */
    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): FuelingProductPriceDTO {
        var bitMask0 = 0
        val dDescriptor = descriptor
        val compositeDecoder = decoder.beginStructure(dDescriptor)
        // These initial nulls are placeholders only; the mask check below decides whether each
        // local was actually filled.
        var field0: String? = null
        var field1: String? = null
        var field2: String? = null
        var field3: String? = null
        var field4: Int? = null
        // The loop ends on -1; any index outside 0..4 throws SerializationException.
        loop@ while (true) {
            when (val dIndex = compositeDecoder.decodeElementIndex(dDescriptor)) {
                -1 -> break@loop
                0 -> {
                    field0 = compositeDecoder.decodeNullableSerializableElement(
                        dDescriptor,
                        0,
                        deserializer = String.serializer(),
                        previousValue = field0
                    )
                    bitMask0 = bitMask0 or 0x00000001
                }

                1 -> {
                    field1 = compositeDecoder.decodeStringElement(
                        dDescriptor, 1
                    )
                    bitMask0 = bitMask0 or 0x00000002
                }

                2 -> {
                    field2 = compositeDecoder.decodeNullableSerializableElement(
                        dDescriptor,
                        2,
                        deserializer = String.serializer(),
                        previousValue = field2
                    )
                    bitMask0 = bitMask0 or 0x00000004
                }

                3 -> {
                    field3 = compositeDecoder.decodeNullableSerializableElement(
                        dDescriptor,
                        3,
                        deserializer = String.serializer(),
                        previousValue = field3
                    )
                    bitMask0 = bitMask0 or 0x00000008
                }

                4 -> {
                    field4 = compositeDecoder.decodeNullableSerializableElement(
                        dDescriptor,
                        4,
                        deserializer = Int.serializer(),
                        previousValue = field4
                    )
                    bitMask0 = bitMask0 or 0x00000010
                }

                else -> throw SerializationException("An unknown field for index $dIndex")
            }
        }
        compositeDecoder.endStructure(dDescriptor)
        // 0x1f sets bits 0 through 4, so all five elements are required. Input
        // {"date":"x","price":null,"distance":null,"level":null} gives 0x1e and throws for id.
        // Adding "id":null gives 0x1f and succeeds with id = null.
        if (bitMask0 != 0x0000001f) throwMissingFieldException(
            bitMask0, 0x0000001f, dDescriptor
        )
        // field1 is non-null here because bit 1 can be set only by decodeStringElement, which
        // returns a String.
        return FuelingProductPriceDTO(
            field0,
            field1!!,
            field2,
            field3,
            field4
        )
    }
}
