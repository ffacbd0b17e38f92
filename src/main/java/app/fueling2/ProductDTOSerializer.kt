/*
 * Converts ProductDTO to and from a structured format by hand through kotlinx.serialization's
 * internal API, which the opt-in and suppressions at the top unlock. The descriptor fixes seven
 * required elements by index, and childSerializers, deserialize and serialize all share those
 * indices. Decoding accepts elements in any order, marks each one in a bit mask and rejects input
 * that is missing any of them.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.fueling2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object ProductDTOSerializer : GeneratedSerializer<ProductDTO> {
    /**
     * The names are the wire keys, so translationKey travels as translation_key and isDefault as
     * default; indices 0 to 6 follow the constructor order.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("nl.qualadex.one.data.network.models.fuelinglocation.ProductDTO",
            ProductDTOSerializer, 7).apply {
          this.addElement("id", isOptional = false)
          this.addElement("name", isOptional = false)
          this.addElement("code", isOptional = false)
          this.addElement("label", isOptional = false)
          this.addElement("translation_key", isOptional = false)
          this.addElement("active", isOptional = false)
          this.addElement("default", isOptional = false)
        }

    /**
     * There is one entry per descriptor index, in the same order: five strings, then two booleans.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer,
            StringSerializer, StringSerializer, StringSerializer, BooleanSerializer, BooleanSerializer)

    override fun deserialize(decoder: Decoder): ProductDTO {
        var id: String? = null
        var name: String? = null
        var code: String? = null
        var label: String? = null
        var translationKey: String? = null
        var active = false
        var isDefault = false
        val localInput = decoder.beginStructure(this.descriptor)
        // Bit i is set once element i has been read, so a complete object yields 127 (binary
        // 1111111).
        var seen = 0
        // This stays nonzero until the decoder reports -1, meaning the structure has no more
        // elements; any other unknown index throws UnknownFieldException.
        var loopControl = 1
        while (loopControl != 0) {
            val readIndex = localInput.decodeElementIndex(this.descriptor)
            when(readIndex) {
                // If a key appears twice, the later value overwrites the earlier one and the mask
                // bit simply stays set.
                0 -> {
                    id = localInput.decodeStringElement(this.descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    name = localInput.decodeStringElement(this.descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    code = localInput.decodeStringElement(this.descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    label = localInput.decodeStringElement(this.descriptor, 3)
                    seen = seen or 8
                }
                4 -> {
                    translationKey = localInput.decodeStringElement(this.descriptor, 4)
                    seen = seen or 16
                }
                5 -> {
                    active = localInput.decodeBooleanElement(this.descriptor, 5)
                    seen = seen or 32
                }
                6 -> {
                    isDefault = localInput.decodeBooleanElement(this.descriptor, 6)
                    seen = seen or 64
                }
                -1 -> loopControl = 0
                else -> throw UnknownFieldException(readIndex)
            }
        }
        localInput.endStructure(this.descriptor)
        // All seven fields are required
        if ((seen and 127) != 127) {
            // Example: input lacking label gives seen 119, so bit 8 is absent and the exception
            // lists the missing element names taken from the descriptor.
            throwMissingFieldException(seen, 127, this.descriptor)
        }
        // The non-null assertions hold here because passing the mask check means each string
        // element was assigned by decodeStringElement.
        return ProductDTO(id!!, name!!, code!!, label!!, translationKey!!, active,
                isDefault)
    }

    override fun serialize(encoder: Encoder, value: ProductDTO) {
        // All seven elements are written unconditionally in index order, so every key is emitted.
        val localOutput = encoder.beginStructure(this.descriptor)
        localOutput.encodeStringElement(this.descriptor, 0, value.id)
        localOutput.encodeStringElement(this.descriptor, 1, value.name)
        localOutput.encodeStringElement(this.descriptor, 2, value.code)
        localOutput.encodeStringElement(this.descriptor, 3, value.label)
        localOutput.encodeStringElement(this.descriptor, 4, value.translationKey)
        localOutput.encodeBooleanElement(this.descriptor, 5, value.active)
        localOutput.encodeBooleanElement(this.descriptor, 6, value.isDefault)
        localOutput.endStructure(this.descriptor)
    }
}
