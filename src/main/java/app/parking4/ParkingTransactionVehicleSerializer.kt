/*
 * Reads and writes ParkingTransactionVehicle as a four-element structure of strings: id,
 * licensePlate, brand and tradeName at indices 0 to 3. serialize emits them in index order.
 * deserialize takes whatever order the decoder yields, keeps each value in a nullable local and
 * sets bit 1, 2, 4 or 8 in seen as it arrives. Once the structure ends, any unset bit raises a
 * missing-field error for the absent keys. The constructor call is reached only when all four
 * values are present.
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
object ParkingTransactionVehicleSerializer : GeneratedSerializer<ParkingTransactionVehicle> {
    /**
     * All four elements are non-optional. childSerializers lists one String serializer per
     * element, in this same order.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("nl.qualadex.one.domain.models.parkingtransaction.ParkingTransactionVehicle", this, 4).apply {
            addElement("id", false)
            addElement("licensePlate", false)
            addElement("brand", false)
            addElement("tradeName", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer(), String.serializer(), String.serializer())

    override fun serialize(encoder: Encoder, value: ParkingTransactionVehicle) {
        encoder.beginStructure(descriptor).run {
            encodeStringElement(descriptor, 0, value.id)
            encodeStringElement(descriptor, 1, value.licensePlate)
            encodeStringElement(descriptor, 2, value.brand)
            encodeStringElement(descriptor, 3, value.tradeName)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): ParkingTransactionVehicle {
        return decoder.beginStructure(descriptor).run {
            var id: String? = null
            var licensePlate: String? = null
            var brand: String? = null
            var tradeName: String? = null
            // The full set is 15 (1+2+4+8). If brand is absent, seen is 11, and 11 and 15 gives
            // 11, so the check below throws.
            var seen = 0
            loop@ while (true) {
                // Any index outside 0 to 3 ends decoding with UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        id = decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        licensePlate = decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        brand = decodeStringElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        tradeName = decodeStringElement(descriptor, 3)
                        seen = seen or 8
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
            // Every element is required
            if ((seen and 15) != 15) throwMissingFieldException(seen, 15, descriptor)
            ParkingTransactionVehicle(id = id!!, licensePlate = licensePlate!!, brand = brand!!, tradeName = tradeName!!)
        }
    }
}
