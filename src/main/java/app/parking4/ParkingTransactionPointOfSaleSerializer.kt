/*
 * Reads and writes ParkingTransactionPointOfSale as a structure with one required element, id at
 * index 0. deserialize loops until the decoder signals it is done and throws on any index other
 * than 0. It builds the object only if id arrived.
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
object ParkingTransactionPointOfSaleSerializer : GeneratedSerializer<ParkingTransactionPointOfSale> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("nl.qualadex.one.domain.models.parkingtransaction.ParkingTransactionPointOfSale", this, 1).apply {
            addElement("id", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun serialize(encoder: Encoder, value: ParkingTransactionPointOfSale) {
        encoder.beginStructure(descriptor).run {
            encodeStringElement(descriptor, 0, value.id)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): ParkingTransactionPointOfSale {
        return decoder.beginStructure(descriptor).run {
            var id: String? = null
            // With a single element, seen only ever holds 0 or 1. Assigning 1 instead of or-ing in
            // a bit records the same thing.
            var seen = 0
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        id = decodeStringElement(descriptor, 0)
                        seen = 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // endStructure runs before the missing-field check, so the structure is closed on the
            // decoder even when the check then throws.
            endStructure(descriptor)
            // The element is required
            if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
            // id is non-null here, since seen becomes 1 only after decodeStringElement assigned
            // it.
            ParkingTransactionPointOfSale(id = id!!)
        }
    }
}
