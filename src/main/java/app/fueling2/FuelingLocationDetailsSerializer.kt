/*
 * Encodes and decodes FuelingLocationDetailsDTO by hand with kotlinx.serialization's internal
 * generated-serializer API. The init block builds an eight-element descriptor whose indices every
 * method shares. Products use the list serializer stored at index 1 of the DTO companion's
 * lazySerializers, while address, location and schedule use their own serializers. Encoding writes
 * the elements in index order and omits schedule and card when they are null, unless the format
 * encodes defaults. Decoding tracks the elements it has read in a bit mask, checks that every
 * required element was seen, and then builds the DTO.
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
import app.coordinates.CoordinatesSerializer
import nl.qualadex.one.data.network.models.location.LocationProductDTO

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object FuelingLocationDetailsSerializer : GeneratedSerializer<FuelingLocationDetailsDTO> {

    override val descriptor: SerialDescriptor

    init {
        // The count of 8 must match the addElement calls that follow. The serial name here is the
        // type name that formats see.
        val serialDescriptor = PluginGeneratedSerialDescriptor("nl.qualadex.one.data.network.models.fuelinglocation.FuelingLocationDetailsDTO", this as GeneratedSerializer<*>, 8)
        serialDescriptor.addElement("id", false)
        serialDescriptor.addElement("products", false)
        serialDescriptor.addElement("address", false)
        serialDescriptor.addElement("location", false)
        // Only schedule and card are optional, matching the two DTO parameters that default to
        // null.
        serialDescriptor.addElement("schedule", true)
        serialDescriptor.addElement("name", false)
        serialDescriptor.addElement("affiliated", false)
        serialDescriptor.addElement("card", true)
        descriptor = serialDescriptor
    }

    /**
     * Reads index 1 of the companion array with !!, so that entry must stay non-null. The
     * unchecked cast depends on it being a list serializer for LocationProductDTO.
     */
    @Suppress("UNCHECKED_CAST")
    private val products_serializers: KSerializer<List<LocationProductDTO>>
        get() = FuelingLocationDetailsDTO.lazySerializers[1]!!.value as KSerializer<List<LocationProductDTO>>

    override fun serialize(encoder: Encoder, value: FuelingLocationDetailsDTO) {
        val serialDescriptor = descriptor
        val output = encoder.beginStructure(serialDescriptor)
        output.encodeStringElement(serialDescriptor, 0, value.id)
        output.encodeSerializableElement(serialDescriptor, 1, products_serializers, value.products)
        output.encodeSerializableElement(serialDescriptor, 2, AddressSerializer, value.address)
        output.encodeSerializableElement(serialDescriptor, 3, CoordinatesSerializer, value.location)
        // Schedule is written when the format encodes defaults, or when it is not null; otherwise
        // the key is left out.
        if (output.shouldEncodeElementDefault(serialDescriptor, 4) || value.schedule != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 4, ScheduleSerializer, value.schedule)
        }
        output.encodeStringElement(serialDescriptor, 5, value.name)
        output.encodeBooleanElement(serialDescriptor, 6, value.affiliated)
        // The same rule applies to card: it is left out when it is null, unless defaults are
        // encoded.
        if (output.shouldEncodeElementDefault(serialDescriptor, 7) || value.card != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 7, String.serializer(), value.card)
        }
        output.endStructure(serialDescriptor)
    }

    /**
     * The order must match the descriptor indices. Schedule and card get nullable serializers
     * because their values may be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            this.products_serializers,
            AddressSerializer,
            CoordinatesSerializer,
            ScheduleSerializer.nullable,
            String.serializer(),
            Boolean.serializer(),
            String.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): FuelingLocationDetailsDTO {
        val serialDescriptor = descriptor
        val input = decoder.beginStructure(serialDescriptor)

        // Bit n is set once element n has been decoded. For example, 0x20 means name has been
        // read.
        var mask = 0
        var id: String? = null
        var name: String? = null
        var products: List<LocationProductDTO>? = null
        var address: Address? = null
        var location: Coordinates? = null
        var schedule: Schedule? = null
        var card: String? = null
        // false is a placeholder until affiliated is decoded; the mask check catches the case
        // where it is missing.
        var affiliated: Boolean = false

        var decoding = true
        while (decoding) {
            when (val index = input.decodeElementIndex(serialDescriptor)) {
                CompositeDecoder.DECODE_DONE -> decoding = false
                0 -> {
                    id = input.decodeStringElement(serialDescriptor, 0)
                    mask = mask or 0x1
                }
                1 -> {
                    // The products list decoded so far is passed in, so a repeated key goes back
                    // through the list serializer with it.
                    products = input.decodeSerializableElement(serialDescriptor, 1, products_serializers, products)
                    mask = mask or 0x2
                }
                2 -> {
                    address = input.decodeSerializableElement(serialDescriptor, 2, AddressSerializer, address)
                    mask = mask or 0x4
                }
                3 -> {
                    location = input.decodeSerializableElement(serialDescriptor, 3, CoordinatesSerializer, location)
                    mask = mask or 0x8
                }
                4 -> {
                    schedule = input.decodeNullableSerializableElement(serialDescriptor, 4, ScheduleSerializer, schedule)
                    mask = mask or 0x10
                }
                5 -> {
                    name = input.decodeStringElement(serialDescriptor, 5)
                    mask = mask or 0x20
                }
                6 -> {
                    affiliated = input.decodeBooleanElement(serialDescriptor, 6)
                    mask = mask or 0x40
                }
                7 -> {
                    card = input.decodeNullableSerializableElement(serialDescriptor, 7, String.serializer(), card)
                    mask = mask or 0x80
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }

        input.endStructure(serialDescriptor)
        // Each bit of the mask marks a decoded element; all required elements must be present
        if (0x6f != (mask and 0x6f)) {
            // 0x6f covers bits 0, 1, 2, 3, 5 and 6: id, products, address, location, name and
            // affiliated. For example, input without name gives 0x5f, and 0x5f and 0x6f is 0x4f,
            // not 0x6f, so decoding throws.
            throwMissingFieldException(mask, 0x6f, serialDescriptor)
        }

        // The !! operators come after the mask check, which ensures that each required element was
        // decoded. Missing schedule and card stay null.
        return FuelingLocationDetailsDTO(
            id = id!!,
            products = products!!,
            address = address!!,
            location = location!!,
            schedule = schedule,
            name = name!!,
            affiliated = affiliated,
            card = card
        )
    }

}
