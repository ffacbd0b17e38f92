/*
 * Converts VehicleDetailsDTO to and from a flat structure of six required string keys, and
 * VehicleDtoSerializer embeds this descriptor as its vehicle element. serialize writes the
 * properties by index in descriptor order. deserialize reads keys in any order into nullable
 * locals, then checks that each one arrived. Because both methods address elements by number, the
 * index literals must stay aligned with the element declarations.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package models.user

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object VehicleDetailsDtoSerializer : KSerializer<VehicleDetailsDTO> {
    private val stringSerializer = String.Companion.serializer()
    /**
     * Indices are license_plate 0, brand 1, trade_name 2, owner_registration_date 3, vehicle_type
     * 4 and primary_color 5. None is nullable or optional, so every key is required on input.
     */
    override val descriptor =
        buildClassSerialDescriptor("nl.qualadex.one.data.network.models.user.VehicleDetailsDTO") {
            element("license_plate", stringSerializer.descriptor)
            element("brand", stringSerializer.descriptor)
            element("trade_name", stringSerializer.descriptor)
            // Declared as a plain string. No date parsing happens here, so any text the decoder
            // yields is accepted.
            element("owner_registration_date", stringSerializer.descriptor)
            element("vehicle_type", stringSerializer.descriptor)
            element("primary_color", stringSerializer.descriptor)
        }

    @OptIn(ExperimentalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: VehicleDetailsDTO) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.licensePlate)
            encodeStringElement(descriptor, 1, value.brand)
            encodeStringElement(descriptor, 2, value.tradeName)
            encodeStringElement(descriptor, 3, value.ownerRegistrationDate)
            encodeStringElement(descriptor, 4, value.vehicleType)
            encodeStringElement(descriptor, 5, value.primaryColor)
        }
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): VehicleDetailsDTO {
        return decoder.decodeStructure(descriptor) {
            var licensePlate: String? = null
            var brand: String? = null
            var tradeName: String? = null
            var ownerRegistrationDate: String? = null
            var vehicleType: String? = null
            var primaryColor: String? = null

            // Reads keys until DECODE_DONE. Any index outside 0..5 throws UnknownFieldException,
            // and a repeated key keeps its last value.
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> licensePlate = decodeStringElement(descriptor, 0)
                    1 -> brand = decodeStringElement(descriptor, 1)
                    2 -> tradeName = decodeStringElement(descriptor, 2)
                    3 -> ownerRegistrationDate = decodeStringElement(descriptor, 3)
                    4 -> vehicleType = decodeStringElement(descriptor, 4)
                    5 -> primaryColor = decodeStringElement(descriptor, 5)
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
            // Checks run in argument order. For example, input missing both brand and vehicle_type
            // throws MissingFieldException for brand, because brand is examined first.
            VehicleDetailsDTO(
                licensePlate = licensePlate
                    ?: throw MissingFieldException("license_plate", descriptor.serialName),
                brand = brand ?: throw MissingFieldException("brand", descriptor.serialName),
                tradeName = tradeName ?: throw MissingFieldException("trade_name", descriptor.serialName),
                ownerRegistrationDate = ownerRegistrationDate
                    ?: throw MissingFieldException("owner_registration_date", descriptor.serialName),
                vehicleType = vehicleType ?: throw MissingFieldException("vehicle_type", descriptor.serialName),
                primaryColor = primaryColor ?: throw MissingFieldException("primary_color", descriptor.serialName),
            )
        }
    }
}
