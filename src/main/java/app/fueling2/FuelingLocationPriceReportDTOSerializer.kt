/*
 * Converts FuelingLocationPriceReportDTO to and from kotlinx.serialization formats through a
 * two-element descriptor: price_approved at index 0 is required, and suggested_price at index 1 is
 * optional. serialize and deserialize address elements by these indices, as does childSerializers.
 * All of them must change together with the descriptor when a field is added or reordered.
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
object FuelingLocationPriceReportDTOSerializer :
    GeneratedSerializer<FuelingLocationPriceReportDTO> {
    /**
     * Element order here fixes the indices used below, and the serial names are the keys a format
     * such as JSON reads and writes.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        buildClassSerialDescriptor("nl.qualadex.one.data.network.models.fuelinglocation.FuelingLocationPriceReportDTO") {
            element<Boolean>(
                "price_approved",
                isOptional = false,
                annotations = emptyList()
            )
            // Marked optional so decoding accepts input without suggested_price, in which case the
            // constructor receives null.
            element<String?>(
                "suggested_price",
                isOptional = true,
                annotations = emptyList()
            )
        }

    override fun serialize(
        encoder: kotlinx.serialization.encoding.Encoder,
        value: FuelingLocationPriceReportDTO
    ) {
        val compositeOutput = encoder.beginStructure(descriptor)
        compositeOutput.encodeBooleanElement(
            descriptor,
            0,
            value.priceApproved
        )
        // suggested_price is skipped when it is null and the encoder does not ask for defaults, as
        // with Json when encodeDefaults is off, so a null suggestion is written as
        // {"price_approved":true}. A non-null value is always written.
        if (compositeOutput.shouldEncodeElementDefault(
                descriptor,
                1
            ) || (value.suggestedPrice != null)
        ) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor,
                1,
                serializer = String.serializer(),
                value = value.suggestedPrice
            )
        }
        compositeOutput.endStructure(descriptor)
    }

    /**
     * Gives one serializer per descriptor element, in index order; the nullable wrapper lets
     * element 1 carry null.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> =
        arrayOf(Boolean.serializer(), String.serializer().nullable)

    /**
     * Reads elements in whatever order the decoder yields them and records each seen index as a
     * bit in bitMask0. The required ones are checked only after the structure ends.
     */
    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): FuelingLocationPriceReportDTO {
        var bitMask0 = 0
        val dDescriptor = descriptor
        val compositeDecoder = decoder.beginStructure(dDescriptor)
        var field0: Boolean = false
        var field1: String? = null
        // decodeElementIndex returns -1 once no elements remain; any index outside 0..1 throws.
        loop@ while (true) {
            when (val dIndex = compositeDecoder.decodeElementIndex(dDescriptor)) {
                -1 -> break@loop
                0 -> {
                    field0 = compositeDecoder.decodeBooleanElement(dDescriptor, 0)
                    bitMask0 = bitMask0 or 0x00000001
                }

                1 -> {
                    field1 = compositeDecoder.decodeNullableSerializableElement(
                        dDescriptor,
                        1,
                        deserializer = String.serializer(),
                        previousValue = field1
                    )
                    bitMask0 = bitMask0 or 0x00000002
                }

                else -> throw SerializationException("An unknown field for index $dIndex")
            }
        }
        compositeDecoder.endStructure(dDescriptor)
        // Only bit 0 is required. Input with just suggested_price leaves bitMask0 = 2, and 2 and 1
        // = 0, so a missing-field exception for price_approved is thrown. suggested_price may be
        // absent.
        if ((bitMask0 and 0x00000001) == 0) throwMissingFieldException(
            bitMask0,
            0x00000001,
            dDescriptor
        )
        // field1 is still null when suggested_price was absent, which matches the constructor
        // default.
        return FuelingLocationPriceReportDTO(
            field0,
            field1
        )
    }
}
