/*
 * Reads and writes PriceOneHourParking as a structure with a single element,
 * amountPsRightCalculated, whose value is a nullable Double. serialize hands the amount, null or
 * not, to encodeNullableSerializableElement with the Double serializer. deserialize reads it back
 * the same way, then requires that the element arrived even if its value was null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.parking4

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object PriceOneHourParkingSerializer : GeneratedSerializer<PriceOneHourParking> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("nl.qualadex.one.domain.models.parkingtransaction.PriceOneHourParking", this, 1).apply {
            addElement("amountPsRightCalculated", false)
        }

    /**
     * The nullable wrapper matches the Double? property. The descriptor still marks the element
     * non-optional, so a null value and a missing key are separate cases.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Double.serializer().nullable)

    override fun serialize(encoder: Encoder, value: PriceOneHourParking) {
        encoder.beginStructure(descriptor).run {
            encodeNullableSerializableElement(descriptor, 0, Double.serializer(), value.amountPsRightCalculated)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): PriceOneHourParking {
        return decoder.beginStructure(descriptor).run {
            var amountPsRightCalculated: Double? = null
            var seen = 0
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        // The local's current value, still null on first arrival, is passed as the
                        // previous value argument of the nullable element read.
                        amountPsRightCalculated = decodeNullableSerializableElement(descriptor, 0, Double.serializer(), amountPsRightCalculated)
                        seen = 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
            // The element is required even though its value may be null
            if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
            PriceOneHourParking(amountPsRightCalculated = amountPsRightCalculated)
        }
    }
}
