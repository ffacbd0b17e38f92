/*
 * Converts PriceDTO to and from kotlinx.serialization formats through an eleven-element
 * descriptor. The nested product and location elements are delegated to ProductDTOSerializer and
 * LocationDTOSerializer. Elements 0 to 8 are required. user and original_price at 9 and 10 are
 * optional and are omitted on output when null, unless the encoder asks for defaults. deserialize
 * reads elements in any order into locals, records each in an 11-bit mask, and checks only the
 * nine required bits. It then calls the PriceDTO constructor positionally, so descriptor order,
 * childSerializers, both methods and that constructor's parameter order must stay aligned.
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
object PriceDTOSerializer : GeneratedSerializer<PriceDTO> {
    /**
     * Element order sets the indices 0..10 used by serialize, childSerializers and deserialize.
     * Inserting an element shifts every later index and mask bit.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        buildClassSerialDescriptor("nl.qualadex.one.data.network.models.fuelinglocation.PriceDTO") {
            element<String>(
                "id",
                isOptional = false,
                annotations = emptyList()
            )
            element<String>(
                "date",
                isOptional = false,
                annotations = emptyList()
            )
            // price and level are nullable yet non-optional: the key must appear, possibly as
            // null. distance at index 3 must be a non-null string.
            element<String?>(
                "price",
                isOptional = false,
                annotations = emptyList()
            )
            element<String>(
                "distance",
                isOptional = false,
                annotations = emptyList()
            )
            element<Int?>(
                "level",
                isOptional = false,
                annotations = emptyList()
            )
            // Nested elements reuse the other serializers' descriptors, so their structure becomes
            // part of this one.
            element(
                "product",
                descriptor = ProductDTOSerializer.descriptor,
                isOptional = false,
                annotations = emptyList()
            )
            element<Boolean>(
                "valid",
                isOptional = false,
                annotations = emptyList()
            )
            element(
                "location",
                descriptor = LocationDTOSerializer.descriptor,
                isOptional = false,
                annotations = emptyList()
            )
            element<Int>(
                "approval_count",
                isOptional = false,
                annotations = emptyList()
            )
            // Only these two elements are optional; when they are absent on input, the locals stay
            // null.
            element<String?>(
                "user",
                isOptional = true,
                annotations = emptyList()
            )
            element<String?>(
                "original_price",
                isOptional = true,
                annotations = emptyList()
            )
        }

    /**
     * Writes elements 0 to 8 unconditionally in index order. product and location are encoded as
     * nested structures by their own serializers.
     */
    override fun serialize(
        encoder: kotlinx.serialization.encoding.Encoder,
        value: PriceDTO
    ) {
        val compositeOutput = encoder.beginStructure(descriptor)
        compositeOutput.encodeStringElement(
            descriptor,
            0,
            value.id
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
        compositeOutput.encodeStringElement(
            descriptor,
            3,
            value.distance
        )
        compositeOutput.encodeNullableSerializableElement(
            descriptor,
            4,
            serializer = Int.serializer(),
            value = value.level
        )
        compositeOutput.encodeSerializableElement(
            descriptor,
            5,
            serializer = ProductDTOSerializer,
            value = value.product
        )
        compositeOutput.encodeBooleanElement(
            descriptor,
            6,
            value.valid
        )
        compositeOutput.encodeSerializableElement(
            descriptor,
            7,
            serializer = LocationDTOSerializer,
            value = value.location
        )
        compositeOutput.encodeIntElement(
            descriptor,
            8,
            value.approvalCount
        )
        // With a null user and an encoder that does not encode defaults, index 9 is skipped
        // entirely. Otherwise it is written, as an explicit null if need be.
        if (compositeOutput.shouldEncodeElementDefault(
                descriptor,
                9
            ) || (value.user != null)
        ) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor,
                9,
                serializer = String.serializer(),
                value = value.user
            )
        }
        // original_price at index 10 follows the same rule as user.
        if (compositeOutput.shouldEncodeElementDefault(
                descriptor,
                10
            ) || (value.originalPrice != null)
        ) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor,
                10,
                serializer = String.serializer(),
                value = value.originalPrice
            )
        }
        compositeOutput.endStructure(descriptor)
    }

    /**
     * Eleven serializers in descriptor order; indices 5 and 7 hold the nested object serializers.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> =
        arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer().nullable,
            String.serializer(),
            Int.serializer().nullable,
            ProductDTOSerializer,
            Boolean.serializer(),
            LocationDTOSerializer,
            Int.serializer(),
            String.serializer().nullable,
            String.serializer().nullable
        )

    /**
     * Each branch assigns its local and sets bit 1 shl index. A repeated key is decoded again with
     * the earlier value passed as previousValue, and the bit is simply set again.
     */
    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): PriceDTO {
        var bitMask0 = 0
        val dDescriptor = descriptor
        val compositeDecoder = decoder.beginStructure(dDescriptor)
        var field0: String? = null
        var field1: String? = null
        var field2: String? = null
        var field3: String? = null
        var field4: Int? = null
        var field5: ProductDTO? = null
        // false for field6 and 0 for field8 are placeholders. A missing valid or approval_count
        // key is caught by the mask check rather than taken as these values.
        var field6: Boolean = false
        var field7: LocationDTO? = null
        var field8: Int = 0
        var field9: String? = null
        var field10: String? = null
        // Runs until decodeElementIndex returns -1; an index beyond 10 throws
        // SerializationException.
        loop@ while (true) {
            when (val dIndex = compositeDecoder.decodeElementIndex(dDescriptor)) {
                -1 -> break@loop
                0 -> {
                    field0 = compositeDecoder.decodeStringElement(
                        dDescriptor, 0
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
                    field3 = compositeDecoder.decodeStringElement(
                        dDescriptor, 3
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

                5 -> {
                    // ProductDTOSerializer decodes the whole nested product object at this point.
                    field5 = compositeDecoder.decodeSerializableElement(
                        dDescriptor,
                        5,
                        ProductDTOSerializer,
                        previousValue = field5
                    )
                    bitMask0 = bitMask0 or 0x00000020
                }

                6 -> {
                    field6 = compositeDecoder.decodeBooleanElement(dDescriptor, 6)
                    bitMask0 = bitMask0 or 0x00000040
                }

                7 -> {
                    field7 = compositeDecoder.decodeSerializableElement(
                        dDescriptor,
                        7,
                        LocationDTOSerializer,
                        previousValue = field7
                    )
                    bitMask0 = bitMask0 or 0x00000080
                }

                8 -> {
                    field8 = compositeDecoder.decodeIntElement(
                        dDescriptor, 8
                    )
                    bitMask0 = bitMask0 or 0x00000100
                }

                9 -> {
                    field9 = compositeDecoder.decodeNullableSerializableElement(
                        dDescriptor,
                        9,
                        deserializer = String.serializer(),
                        previousValue = field9
                    )
                    bitMask0 = bitMask0 or 0x00000200
                }

                10 -> {
                    field10 = compositeDecoder.decodeNullableSerializableElement(
                        dDescriptor,
                        10,
                        deserializer = String.serializer(),
                        previousValue = field10
                    )
                    bitMask0 = bitMask0 or 0x00000400
                }

                else -> throw SerializationException("An unknown field for index $dIndex")
            }
        }
        // endStructure is called before validation, so the decoder has consumed the whole object
        // before any missing-field exception is thrown.
        compositeDecoder.endStructure(dDescriptor)
        // 0x1ff covers bits 0 to 8 only, so bits 9 and 10 are masked away. Input with every
        // required key but no user or original_price gives 0x1ff and passes. Dropping
        // approval_count gives 0x0ff after masking, which differs from 0x1ff, so the call throws
        // for that element.
        if (bitMask0 and 0x000001ff != 0x000001ff) throwMissingFieldException(
            bitMask0, 0x000001ff, dDescriptor
        )
        // Arguments follow element index order. The !! casts on 0, 1, 3, 5 and 7 hold because
        // their bits, verified above, are set only after a non-null value is assigned.
        return PriceDTO(
            field0!!,
            field1!!,
            field2,
            field3!!,
            field4,
            field5!!,
            field6,
            field7!!,
            field8,
            field9,
            field10
        )
    }
}
