/*
 * Converts PriceOneHourParkingDTO to and from a structure whose single required key is
 * amount_ps_right_calculated. The amount is read and written through the string element calls, so
 * no numeric parsing or checking happens here and the text passes through unchanged. deserialize
 * accepts the input only once the decoder reports the structure finished and the mask shows the
 * element was read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.parking.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object PriceOneHourParkingDtoSerializer : GeneratedSerializer<PriceOneHourParkingDTO> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.example.app.data.network.models.parkingtransaction.PriceOneHourParkingDTO", this, 1)
            .apply {
                addElement("amount_ps_right_calculated", false)
            }

    override fun deserialize(decoder: Decoder): PriceOneHourParkingDTO {
        var amountPsRightCalculated: String? = null
        var seen = 0

        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        // Reading stops only at -1, the decoder's end marker; endStructure must still follow so
        // the decoder leaves the object.
        while (true) {
            when (val index: Int = composite.decodeElementIndex(descriptor)) {
                -1 -> break
                0 -> {
                    // If the decoder yields index 0 twice, the later string overwrites the earlier
                    // one.
                    amountPsRightCalculated = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Every element is required; a missing one is reported by name.
        if ((seen and 1) != 1) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        return PriceOneHourParkingDTO(amountPsRightCalculated!!)
    }

    override fun serialize(encoder: Encoder, value: PriceOneHourParkingDTO) {
        val composite = encoder.beginStructure(descriptor)

        composite.encodeStringElement(descriptor, 0, value.amountPsRightCalculated)
        composite.endStructure(descriptor)
    }

    /**
     * The descriptor resolves its element descriptor from this array by position, so the array
     * must stay aligned with the single element.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer())
    }
}
