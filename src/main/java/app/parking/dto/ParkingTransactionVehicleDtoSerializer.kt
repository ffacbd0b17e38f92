/*
 * Maps ParkingTransactionVehicleDTO to a four-element structure whose keys are snake_case names
 * such as license_plate, while the Kotlin properties stay camelCase. deserialize collects elements
 * in any order into nullable locals and sets one mask bit per element. It builds the DTO only
 * after the structure ends and all four bits are present. serialize writes the four strings in
 * index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.parking.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ParkingTransactionVehicleDtoSerializer : GeneratedSerializer<ParkingTransactionVehicleDTO> {
    /**
     * The order of these calls defines indices 0 to 3. deserialize, serialize and childSerializers
     * all rely on those indices, so reordering one list means reordering the others.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.example.app.data.network.models.parkingtransaction.ParkingTransactionVehicleDTO", this, 4)
            .apply {
                addElement("id", false)
                addElement("license_plate", false)
                addElement("brand", false)
                addElement("trade_name", false)
            }

    override fun deserialize(decoder: Decoder): ParkingTransactionVehicleDTO {
        var id: String? = null
        var licensePlate: String? = null
        var brand: String? = null
        var tradeName: String? = null
        // Bit values follow element order: id is 1, license_plate is 2, brand is 4 and trade_name
        // is 8.
        var seen = 0

        val composite = decoder.beginStructure(descriptor)
        while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> break
                0 -> {
                    id = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    licensePlate = composite.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    brand = composite.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    tradeName = composite.decodeStringElement(descriptor, 3)
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Every element is required; missing ones are reported by name.
        if ((seen and 0xf) != 15) {
            throwMissingFieldException(seen, 15, descriptor)
        }
        // The mask check covers each assertion, because a bit is set only after its local has been
        // assigned a non-null string.
        return ParkingTransactionVehicleDTO(id!!, licensePlate!!, brand!!, tradeName!!)
    }

    override fun serialize(encoder: Encoder, value: ParkingTransactionVehicleDTO) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.id)
        composite.encodeStringElement(descriptor, 1, value.licensePlate)
        composite.encodeStringElement(descriptor, 2, value.brand)
        composite.encodeStringElement(descriptor, 3, value.tradeName)
        composite.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(stringSerializer, stringSerializer, stringSerializer, stringSerializer)
    }
}
