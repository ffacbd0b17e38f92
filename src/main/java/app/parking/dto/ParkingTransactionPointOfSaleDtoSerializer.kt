/*
 * Converts ParkingTransactionPointOfSaleDTO to and from a one-element structure keyed "id".
 * deserialize reads elements in whatever order the decoder yields them and records each one in a
 * bit mask. It checks that mask only after the structure ends. serialize writes the single element
 * in index order. Both directions share the descriptor, which fixes the element names and indices
 * that childSerializers must also match.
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
object ParkingTransactionPointOfSaleDtoSerializer : GeneratedSerializer<ParkingTransactionPointOfSaleDTO> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.example.app.data.network.models.parkingtransaction.ParkingTransactionPointOfSaleDTO", this, 1)
            .apply {
                // false marks the element as required in the descriptor, and the mask check below
                // enforces this.
                addElement("id", false)
            }

    override fun deserialize(decoder: Decoder): ParkingTransactionPointOfSaleDTO {
        var id: String? = null
        var seen = 0

        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        while (true) {
            // -1 is the decoder's signal that no elements remain; any index other than 0 is
            // rejected rather than skipped.
            when (val index: Int = composite.decodeElementIndex(descriptor)) {
                -1 -> break
                0 -> {
                    id = composite.decodeStringElement(descriptor, 0)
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
        // The assertion cannot fail here, because bit 1 is set only right after id is assigned a
        // string.
        return ParkingTransactionPointOfSaleDTO(id!!)
    }

    override fun serialize(encoder: Encoder, value: ParkingTransactionPointOfSaleDTO) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.id)
        composite.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer())
    }
}
