/*
 * Reads and writes ParkingTransactionArea as a two-element structure, with id at index 0 and name
 * at index 1. serialize writes both in that order and closes the structure. deserialize loops over
 * element indices until the decoder reports it is done, storing each value and setting a matching
 * bit in seen. It then throws a missing-field error unless both bits are set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.parking4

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
object ParkingTransactionAreaSerializer : GeneratedSerializer<ParkingTransactionArea> {
    /**
     * Element indices follow the order of the addElement calls. Reordering them would change which
     * index deserialize treats as id.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("nl.qualadex.one.domain.models.parkingtransaction.ParkingTransactionArea", this, 2).apply {
            addElement("id", false)
            addElement("name", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer())

    override fun serialize(encoder: Encoder, value: ParkingTransactionArea) {
        encoder.beginStructure(descriptor).run {
            encodeStringElement(descriptor, 0, value.id)
            encodeStringElement(descriptor, 1, value.name)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): ParkingTransactionArea {
        return decoder.beginStructure(descriptor).run {
            var id: String? = null
            var name: String? = null
            // Bit 1 marks id and bit 2 marks name. A payload holding only name leaves seen at 2,
            // and 2 and 3 gives 2, not 3, so the check below reports id as missing.
            var seen = 0
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        id = decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        name = decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
            // Every element is required
            if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)
            ParkingTransactionArea(id = id!!, name = name!!)
        }
    }
}
