/*
 * Converts CreateParkingTransactionRequestDTO to and from any kotlinx.serialization format element
 * by element. The descriptor fixes five elements and their key names at indices 0 to 4. The
 * serialize, deserialize and childSerializers methods all address elements by those same indices,
 * so adding or reordering a field means changing all four places together. Decoding collects
 * values in locals and records each index read as a bit in an integer mask. It builds the object
 * only after all five bits are set.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package app.parking.dto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object CreateParkingTransactionRequestDTOSerializer :
    GeneratedSerializer<CreateParkingTransactionRequestDTO> {
    /**
     * The serial name string below is the type name that formats see; it is independent of this
     * Kotlin class's package.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "nl.qualadex.one.data.network.models.parkingtransaction.CreateParkingTransactionRequestDTO"
    ) {
        element("point_of_sale", String.serializer().descriptor, isOptional = false)
        element("area", String.serializer().descriptor, isOptional = false)
        element("license_plate", String.serializer().descriptor, isOptional = false)
        element("product", String.serializer().descriptor, isOptional = false)
        // Nullable but not optional: deserialize still requires the decoder to report index 4,
        // even when the decoded value is null.
        element("user_scheduled_stop", String.serializer().nullable.descriptor, isOptional = false)
    }

    override fun serialize(encoder: Encoder, value: CreateParkingTransactionRequestDTO) {
        // Elements are written in index order, so text formats such as JSON emit the keys in this
        // order.
        val index = encoder.beginStructure(descriptor)

        index.encodeStringElement(descriptor, 0, value.pointOfSale)
        index.encodeStringElement(descriptor, 1, value.area)
        index.encodeStringElement(descriptor, 2, value.licensePlate)
        index.encodeStringElement(descriptor, 3, value.product)

        // The value is handed to the encoder whether or not it is null, because no
        // shouldEncodeElementDefault check guards it; whether a null is actually written is up to
        // the format.
        index.encodeNullableSerializableElement(
            descriptor,
            4,
            String.serializer(),
            value.userScheduledStop
        )

        index.endStructure(descriptor)
    }

    /**
     * Element serializers in descriptor index order; the nullable wrapper on the last entry
     * mirrors element 4's nullable descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): CreateParkingTransactionRequestDTO {
        val input = decoder.beginStructure(descriptor)
        // One bit per element that has been read
        var seen = 0
        // Locals start null and are filled as elements arrive, in whatever order the decoder
        // reports them.
        var pointOfSale: String? = null
        var area: String? = null
        var licensePlate: String? = null
        var product: String? = null
        var userScheduledStop: String? = null
        var reading = true
        // Loops until the decoder reports DECODE_DONE; an element that appears twice is read
        // twice, and the later value wins.
        while (reading) {
            // Any index outside 0 to 4, including a negative marker other than DECODE_DONE, falls
            // to the else branch and aborts decoding.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    pointOfSale = input.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    area = input.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    licensePlate = input.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    product = input.decodeStringElement(descriptor, 3)
                    seen = seen or 8
                }
                4 -> {
                    userScheduledStop = input.decodeNullableSerializableElement(
                        descriptor,
                        4,
                        String.serializer(),
                        userScheduledStop
                    )
                    // Index 4's bit is 1 shl 4 = 0x10, and the five bits together make 0x1f.
                    seen = seen or 0x10
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        input.endStructure(descriptor)
        // Example: input without user_scheduled_stop leaves seen = 0x0f; 0x0f and 0x1f is 0x0f,
        // not 0x1f, so this throws a MissingFieldException for the unset element.
        if ((seen and 0x1f) != 0x1f) {
            throwMissingFieldException(seen, 0x1f, descriptor)
        }
        // The mask check guarantees that the four non-null strings were assigned, so these !!
        // cannot fail; userScheduledStop may still be null.
        return CreateParkingTransactionRequestDTO(
            pointOfSale!!,
            area!!,
            licensePlate!!,
            product!!,
            userScheduledStop
        )
    }
}
