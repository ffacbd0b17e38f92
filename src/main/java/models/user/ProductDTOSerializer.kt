/*
 * Converts ProductDTO to and from a four-element structure keyed id, provider, card_number and
 * license_plate, where the last two keys are snake_case unlike the Kotlin properties. serialize
 * writes the elements in index order and hands provider to ProductProviderDTOSerializer.
 * deserialize reads elements in whatever order the decoder reports them and records each index it
 * sees as a bit in a mask. It builds the object only after checking that all four bits are set.
 * The descriptor, childSerializers and the when branches share one index numbering, so adding or
 * reordering a property means changing all of them together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package models.user

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ProductDTOSerializer : GeneratedSerializer<ProductDTO> {
    /**
     * Element indices come from this addElement order, and false marks each element as required.
     * The descriptor is given this object so that element types can be read from childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("nl.qualadex.one.data.network.models.user.ProductDTO", ProductDTOSerializer, 4).apply {
        addElement("id", false)
        addElement("provider", false)
        addElement("card_number", false)
        addElement("license_plate", false)
    }

    override fun serialize(encoder: Encoder, value: ProductDTO) {
        val struct = encoder.beginStructure(descriptor)
        struct.encodeStringElement(descriptor, 0, value.id)
        struct.encodeSerializableElement(descriptor, 1, ProductProviderDTOSerializer, value.provider)
        struct.encodeStringElement(descriptor, 2, value.cardNumber)
        struct.encodeStringElement(descriptor, 3, value.licensePlate)
        struct.endStructure(descriptor)
    }

    /**
     * Entries must line up with the descriptor indices: slot 1 is the provider serializer and the
     * other slots are strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), ProductProviderDTOSerializer, String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): ProductDTO {
        val struct = decoder.beginStructure(descriptor)
        var loop = true
        var index: Int
        var consumedMask = 0
        var fieldArg1: String? = null
        var fieldArg2: ProductProviderDTO? = null
        var fieldArg3: String? = null
        var fieldArg4: String? = null
        while (loop) {
            when (val i = struct.decodeElementIndex(descriptor).also { index = it }) {
                -1 -> {
                    loop = false
                }

                0 -> {
                    fieldArg1 = struct.decodeStringElement(descriptor, index)
                    // Sets bit 0; indices 1 to 3 follow the same 1 shl index rule and set bits
                    // worth 2, 4 and 8.
                    consumedMask = consumedMask or (1 shl index)
                }

                1 -> {
                    fieldArg2 = struct.decodeSerializableElement(descriptor, index, ProductProviderDTOSerializer, fieldArg2)
                    consumedMask = consumedMask or (1 shl index)
                }

                2 -> {
                    fieldArg3 = struct.decodeStringElement(descriptor, index)
                    consumedMask = consumedMask or (1 shl index)
                }

                3 -> {
                    fieldArg4 = struct.decodeStringElement(descriptor, index)
                    consumedMask = consumedMask or (1 shl index)
                }

                else -> {
                    val i1: Int = i
                    throw SerializationException("Unknown field index $i1")
                }
            }
        }
        struct.endStructure(descriptor)
        // all four elements are required
        if ((consumedMask and 15) != 15) {
            // Example: input without card_number gives mask 1+2+8 = 11, and 11 and 15 is 11, so
            // this throws and names the missing element before any !! below is reached.
            throwMissingFieldException(consumedMask, 15, descriptor)
        }
        return ProductDTO(
            fieldArg1!!,
            fieldArg2!!,
            fieldArg3!!,
            fieldArg4!!,
        )
    }
}
