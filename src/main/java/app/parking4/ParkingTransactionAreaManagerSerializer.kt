/*
 * Reads and writes ParkingTransactionAreaManager as a three-element structure: id, areaManagerId
 * and name at indices 0 to 2. serialize writes them in index order. deserialize accepts them in
 * whatever order the decoder yields and keeps each in a nullable local. It records each arrival as
 * one bit in seen and rejects the result unless all three bits are set. The descriptor's element
 * order and the index numbers in both methods must stay in step, since an index is the only link
 * between a key and its value.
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
object ParkingTransactionAreaManagerSerializer : GeneratedSerializer<ParkingTransactionAreaManager> {
    /**
     * The order of the addElement calls fixes each key's index. The false flag marks none of them
     * as optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("nl.qualadex.one.domain.models.parkingtransaction.ParkingTransactionAreaManager", this, 3).apply {
            addElement("id", false)
            addElement("areaManagerId", false)
            addElement("name", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), Int.serializer(), String.serializer())

    override fun serialize(encoder: Encoder, value: ParkingTransactionAreaManager) {
        encoder.beginStructure(descriptor).run {
            encodeStringElement(descriptor, 0, value.id)
            encodeIntElement(descriptor, 1, value.areaManagerId)
            encodeStringElement(descriptor, 2, value.name)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): ParkingTransactionAreaManager {
        return decoder.beginStructure(descriptor).run {
            var id: String? = null
            var areaManagerId: Int? = null
            var name: String? = null
            // seen gets bit 1, 2 or 4 for elements 0, 1 and 2. A payload with only id and name
            // leaves seen at 5, and 5 and 7 gives 5, not 7, so the check below reports
            // areaManagerId as missing.
            var seen = 0
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        id = decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        areaManagerId = decodeIntElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        name = decodeStringElement(descriptor, 2)
                        seen = seen or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
            // Every element is required
            if ((seen and 7) != 7) throwMissingFieldException(seen, 7, descriptor)
            // These assertions hold, because each bit in seen is set only right after its local is
            // assigned a non-null decoded value.
            ParkingTransactionAreaManager(id = id!!, areaManagerId = areaManagerId!!, name = name!!)
        }
    }
}
