/*
 * Converts UpdateParkingTransactionScheduledStopRequestDTO to and from a structure with one key,
 * user_scheduled_stop, whose value may be null. The value goes through the nullable element calls,
 * so an explicit null is accepted on input and passed to the encoder on output. Presence and
 * nullness are tracked separately: the mask records that the key appeared, and the local holds its
 * possibly null value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.parking.dto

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
object UpdateParkingTransactionScheduledStopRequestDtoSerializer : GeneratedSerializer<UpdateParkingTransactionScheduledStopRequestDTO> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.example.app.data.network.models.parkingtransaction.UpdateParkingTransactionScheduledStopRequestDTO", this, 1)
            .apply {
                addElement("user_scheduled_stop", false)
            }

    override fun deserialize(decoder: Decoder): UpdateParkingTransactionScheduledStopRequestDTO {
        var userScheduledStop: String? = null
        var seen = 0

        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        while (true) {
            when (val index: Int = composite.decodeElementIndex(descriptor)) {
                -1 -> break
                0 -> {
                    // The current value is passed in as the previous one, which is null on the
                    // first read. The bit is set even when the decoded value is null.
                    userScheduledStop = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), userScheduledStop)
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // The element must be present, even though its value may be null.
        if ((seen and 1) != 1) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        return UpdateParkingTransactionScheduledStopRequestDTO(userScheduledStop)
    }

    override fun serialize(encoder: Encoder, value: UpdateParkingTransactionScheduledStopRequestDTO) {
        val composite = encoder.beginStructure(descriptor)
        // Null is also passed to the encoder rather than the element being left out, matching the
        // required flag in the descriptor.
        composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.userScheduledStop)
        composite.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Wrapping with nullable keeps the child descriptor in line with the nullable element
        // handling above.
        return arrayOf(String.serializer().nullable)
    }
}
