/*
 * Converts ZalriVanOwnerDTO to and from a format, and ZalriVanDetailsDTOSerializer uses it for the
 * nullable owner element. Serialize writes name between the start and end of a structure.
 * Deserialize reads elements until the decoder reports -1, marks name in seen and requires that
 * bit before building the object.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.zalrivan

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Hand-written serializer for ZalriVanOwnerDTO; name is its single required element, at
 * index 0.
 */
object ZalriVanOwnerDTOSerializer : GeneratedSerializer<ZalriVanOwnerDTO> {
    override val descriptor: SerialDescriptor
        get() {
            return _descriptor
        }

    private val _descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("nl.qualadex.one.data.network.models.zalrivan.ZalriVanOwnerDTO", ZalriVanOwnerDTOSerializer, 1).apply {
        addElement("name", false)
    }

    public override fun serialize(encoder: Encoder, value: ZalriVanOwnerDTO) {
        val owner = value
        // The format opens the object here, and endStructure closes it after the element writes;
        // the two calls must bracket every element.
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, owner.name)
        composite.endStructure(descriptor)
    }

    public override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer)
    }

    public override fun deserialize(decoder: Decoder): ZalriVanOwnerDTO {
        val composite = decoder.beginStructure(descriptor)
        var name: String? = null
        var seen = 0
        while (true) {
            var index = composite.decodeElementIndex(descriptor)
            // A repeated name entry overwrites the earlier value, so only the last one is kept.
            when (index) {
                -1 -> {
                    break
                }
                0 -> {
                    name = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // For input without name, seen and 1 is 0, so the exception is thrown and name!! is never
        // reached with a null value.
        if (1 != seen and 1) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        return ZalriVanOwnerDTO(
            name!!
        )
    }
}
