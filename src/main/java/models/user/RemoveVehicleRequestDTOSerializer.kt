/*
 * Converts RemoveVehicleRequestDTO to and from a one-element structure whose only key is
 * license_plate. serialize writes that string. deserialize loops over the element indices the
 * decoder reports, stores the plate, sets bit 0 of a mask, and rejects input where that bit is
 * unset. UserDTOSerializer uses it, through a list serializer, for each vehicle entry.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package models.user

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object RemoveVehicleRequestDTOSerializer : GeneratedSerializer<RemoveVehicleRequestDTO> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("nl.qualadex.one.data.network.models.user.RemoveVehicleRequestDTO", RemoveVehicleRequestDTOSerializer, 1).apply {
        addElement("license_plate", false)
    }

    override fun serialize(encoder: Encoder, value: RemoveVehicleRequestDTO) {
        val struct = encoder.beginStructure(descriptor)
        struct.encodeStringElement(descriptor, 0, value.licensePlate)
        struct.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): RemoveVehicleRequestDTO {
        val struct = decoder.beginStructure(descriptor)
        var loop = true
        var index: Int
        var consumedMask = 0
        var fieldArg1: String? = null
        while (loop) {
            // Any index other than -1 (done) or 0 reaches the else branch and throws
            // SerializationException.
            when (val i = struct.decodeElementIndex(descriptor).also { index = it }) {
                -1 -> {
                    loop = false
                }

                0 -> {
                    fieldArg1 = struct.decodeStringElement(descriptor, index)
                    consumedMask = consumedMask or (1 shl index)
                }

                else -> {
                    val i1: Int = i
                    throw SerializationException("Unknown field index $i1")
                }
            }
        }
        struct.endStructure(descriptor)
        // the license plate is required
        if ((consumedMask and 1) != 1) {
            // Example: an empty object leaves the mask at 0, and 0 and 1 is 0, so this throws
            // before the !! below could meet a null plate.
            throwMissingFieldException(consumedMask, 1, descriptor)
        }
        return RemoveVehicleRequestDTO(
            fieldArg1!!,
        )
    }
}
