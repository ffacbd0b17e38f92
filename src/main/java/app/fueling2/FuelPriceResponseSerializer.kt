/*
 * Encodes and decodes FuelPriceResponseDTO by hand through the kotlinx.serialization
 * generated-serializer contract. The init block builds an eight-element descriptor whose element
 * indices are shared by serialize, childSerializers and deserialize, so every method must keep the
 * same order. Both price elements go through PriceDTOSerializer. Encoding writes the elements in
 * index order and skips the two optional suggestion elements when they are null, unless the format
 * asks for defaults. Decoding accepts elements in whatever order the decoder reports them and
 * records each one in a bit mask. It builds the DTO only after every required element has been
 * seen.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.fueling2

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object FuelPriceResponseSerializer : GeneratedSerializer<FuelPriceResponseDTO> {
    override val descriptor: SerialDescriptor

    init {
        // The serial name given here, not the Kotlin class name, is the type name that formats
        // see. The count of 8 must equal the number of addElement calls below.
        val serialDescriptor = PluginGeneratedSerialDescriptor("nl.qualadex.one.data.network.models.fuelinglocation.FuelPriceResponseDTO", this, 8)
        // The second argument marks an element as optional. Only indices 5 and 6 are optional, and
        // they match the two constructor parameters that have defaults.
        serialDescriptor.addElement("id", false)
        serialDescriptor.addElement("created", false)
        serialDescriptor.addElement("price", false)
        // The user element is required even though its value is nullable: the key must appear in
        // the input, but it may carry null.
        serialDescriptor.addElement("user", false)
        serialDescriptor.addElement("price_approved", false)
        serialDescriptor.addElement("suggested_price", true)
        serialDescriptor.addElement("suggested_price_approved", true)
        serialDescriptor.addElement("resulting_price", false)
        // The descriptor is assigned only after all elements are added, so no method can see a
        // partly built descriptor.
        descriptor = serialDescriptor
    }

    override fun serialize(encoder: Encoder, value: FuelPriceResponseDTO) {
        val serialDescriptor = descriptor
        val output = encoder.beginStructure(serialDescriptor)
        output.encodeStringElement(serialDescriptor, 0, value.id)
        output.encodeStringElement(serialDescriptor, 1, value.created)
        output.encodeSerializableElement(
            serialDescriptor, 2,
            PriceDTOSerializer, value.price
        )
        // userId is written on every call, including when it is null, because the user element is
        // required.
        output.encodeNullableSerializableElement(
            serialDescriptor, 3, String.serializer(),
            value.userId
        )
        output.encodeBooleanElement(serialDescriptor, 4, value.priceApproved)
        // The element is written when the format is configured to encode defaults, or when the
        // value differs from its null default.
        if (output.shouldEncodeElementDefault(serialDescriptor, 5) || value.suggestedPrice != null) {
            output.encodeNullableSerializableElement(
                serialDescriptor, 5,
                String.serializer(), value.suggestedPrice
            )
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 6) || value.suggestedPriceApproved != null) {
            output.encodeNullableSerializableElement(
                serialDescriptor, 6,
                Boolean.serializer(), value.suggestedPriceApproved
            )
        }
        output.encodeSerializableElement(
            serialDescriptor, 7,
            PriceDTOSerializer, value.resultingPrice
        )
        output.endStructure(serialDescriptor)
    }

    /**
     * The array order must match the descriptor indices. Index 3 uses a nullable serializer
     * because user may hold null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            PriceDTOSerializer,
            String.serializer().nullable,
            Boolean.serializer(),
            String.serializer().nullable,
            Boolean.serializer().nullable,
            PriceDTOSerializer
        )
    }

    override fun deserialize(decoder: Decoder): FuelPriceResponseDTO {
        val serialDescriptor = descriptor
        val input = decoder.beginStructure(serialDescriptor)

        // Bit n is set once element n has been decoded. For example, 0x1 means id has been read
        // and 0x80 means resulting_price has been read.
        var mask = 0
        var id: String? = null
        var created: String? = null
        var price: PriceDTO? = null
        var userId: String? = null
        // false is only a placeholder; the mask check below ensures that price_approved was
        // actually read.
        var priceApproved = false
        var suggestedPrice: String? = null
        var suggestedPriceApproved: Boolean? = null
        var resultingPrice: PriceDTO? = null

        var decoding = true
        while (decoding) {
            // The index comes from matching input keys to the descriptor, in input order, so
            // fields may arrive in any sequence.
            when (val index = input.decodeElementIndex(serialDescriptor)) {
                CompositeDecoder.DECODE_DONE -> decoding = false
                0 -> {
                    id = input.decodeStringElement(serialDescriptor, 0)
                    mask = mask or 0x1
                }
                1 -> {
                    created = input.decodeStringElement(serialDescriptor, 1)
                    mask = mask or 0x2
                }
                2 -> {
                    // The value decoded so far for this element is passed along, so a repeated key
                    // goes through the serializer again with it instead of starting from null.
                    price = input.decodeSerializableElement(serialDescriptor, 2, PriceDTOSerializer, price)
                    mask = mask or 0x4
                }
                3 -> {
                    userId = input.decodeNullableSerializableElement(serialDescriptor, 3, String.serializer(), userId)
                    mask = mask or 0x8
                }
                4 -> {
                    priceApproved = input.decodeBooleanElement(serialDescriptor, 4)
                    mask = mask or 0x10
                }
                5 -> {
                    suggestedPrice = input.decodeNullableSerializableElement(serialDescriptor, 5, String.serializer(), suggestedPrice)
                    mask = mask or 0x20
                }
                6 -> {
                    suggestedPriceApproved = input.decodeNullableSerializableElement(serialDescriptor, 6, Boolean.serializer(), suggestedPriceApproved)
                    mask = mask or 0x40
                }
                7 -> {
                    resultingPrice = input.decodeSerializableElement(serialDescriptor, 7, PriceDTOSerializer, resultingPrice)
                    mask = mask or 0x80
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }

        input.endStructure(serialDescriptor)
        // Each bit of the mask marks a decoded element; all required elements must be present
        if (0x9f != (mask and 0x9f)) {
            // 0x9f covers bits 0, 1, 2, 3, 4 and 7: id, created, price, user, price_approved and
            // resulting_price. For example, input without created gives a mask of 0x9d, and 0x9d
            // and 0x9f is 0x9d, not 0x9f, so decoding throws.
            throwMissingFieldException(mask, 0x9f, serialDescriptor)
        }
        // Each !! follows the mask check, which guarantees that its element was decoded into a
        // non-null value.
        return FuelPriceResponseDTO(
            id = id!!,
            created = created!!,
            price = price!!,
            userId = userId,
            priceApproved = priceApproved,
            suggestedPrice = suggestedPrice,
            suggestedPriceApproved = suggestedPriceApproved,
            resultingPrice = resultingPrice!!
        )
    }
}
