/*
 * Converts LocationDTO to and from kotlinx.serialization formats through a five-element
 * descriptor: id, name, location_id, active and state at indices 0 to 4, all required and
 * non-null. serialize writes them in index order. deserialize gathers them in any order, marks
 * each in a bitmask, and builds the DTO only if every element arrived. PriceDTOSerializer embeds
 * this object for its location element, so changing this descriptor changes that nested shape too.
 */
package app.fueling2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object LocationDTOSerializer : GeneratedSerializer<LocationDTO> {
    /**
     * location_id is the serial name for the locationId property; renaming it changes the key
     * expected in input and written in output.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        buildClassSerialDescriptor("nl.qualadex.one.data.network.models.fuelinglocation.LocationDTO") {
            element<String>(
                "id",
                isOptional = false,
                annotations = emptyList()
            )
            element<String>(
                "name",
                isOptional = false,
                annotations = emptyList()
            )
            element<String>(
                "location_id",
                isOptional = false,
                annotations = emptyList()
            )
            element<Boolean>(
                "active",
                isOptional = false,
                annotations = emptyList()
            )
            element<String>(
                "state",
                isOptional = false,
                annotations = emptyList()
            )
        }

    /**
     * Every property is written unconditionally in index order, since none has a default or may be
     * null.
     */
    override fun serialize(
        encoder: kotlinx.serialization.encoding.Encoder,
        value: LocationDTO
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
            value.name
        )
        compositeOutput.encodeStringElement(
            descriptor,
            2,
            value.locationId
        )
        compositeOutput.encodeBooleanElement(
            descriptor,
            3,
            value.active
        )
        compositeOutput.encodeStringElement(
            descriptor,
            4,
            value.state
        )
        compositeOutput.endStructure(descriptor)
    }

    /**
     * Listed in index order: strings everywhere except the Boolean at index 3.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> =
        arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            Boolean.serializer(),
            String.serializer()
        )

    /**
     * field3 starts as false only as a placeholder. A missing active key is caught by the mask
     * check rather than read as false.
     */
    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): LocationDTO {
        var bitMask0 = 0
        val dDescriptor = descriptor
        val compositeDecoder = decoder.beginStructure(dDescriptor)
        var field0: String? = null
        var field1: String? = null
        var field2: String? = null
        var field3: Boolean = false
        var field4: String? = null
        // Stops at -1; an index outside 0..4 throws.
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
                    field2 = compositeDecoder.decodeStringElement(
                        dDescriptor, 2
                    )
                    bitMask0 = bitMask0 or 0x00000004
                }

                3 -> {
                    field3 = compositeDecoder.decodeBooleanElement(dDescriptor, 3)
                    bitMask0 = bitMask0 or 0x00000008
                }

                4 -> {
                    field4 = compositeDecoder.decodeStringElement(
                        dDescriptor, 4
                    )
                    bitMask0 = bitMask0 or 0x00000010
                }

                else -> throw SerializationException("An unknown field for index $dIndex")
            }
        }
        compositeDecoder.endStructure(dDescriptor)
        // All of bits 0..4 must be set. Input lacking state leaves 0x0f, which differs from 0x1f,
        // so the call throws for state.
        if (bitMask0 != 0x0000001f) throwMissingFieldException(
            bitMask0, 0x0000001f, dDescriptor
        )
        // The !! casts hold because each string's bit is set only after decodeStringElement has
        // assigned a non-null value.
        return LocationDTO(
            field0!!,
            field1!!,
            field2!!,
            field3,
            field4!!
        )
    }
}
