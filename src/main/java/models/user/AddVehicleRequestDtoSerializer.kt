/*
 * Maps AddVehicleRequestDTO to and from a structure with keys license_plate (index 0) and label
 * (index 1). serialize writes both strings in index order. deserialize collects them in whatever
 * order the decoder yields, then requires both. The index literals in both methods have to track
 * the element order in descriptor.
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

object AddVehicleRequestDtoSerializer : KSerializer<AddVehicleRequestDTO> {
    private val stringSerializer = String.Companion.serializer()
    /**
     * The property licensePlate is exposed as license_plate, while label keeps its name; neither
     * element is nullable or optional.
     */
    override val descriptor =
        buildClassSerialDescriptor("nl.qualadex.one.data.network.models.user.AddVehicleRequestDTO") {
            element("license_plate", stringSerializer.descriptor)
            element("label", stringSerializer.descriptor)
        }

    @OptIn(ExperimentalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: AddVehicleRequestDTO) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.licensePlate)
            encodeStringElement(descriptor, 1, value.label)
        }
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): AddVehicleRequestDTO {
        return decoder.decodeStructure(descriptor) {
            var licensePlate: String? = null
            var label: String? = null

            // Loops until DECODE_DONE. An index outside 0..1 throws UnknownFieldException, and a
            // repeated key keeps its last value.
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> licensePlate = decodeStringElement(descriptor, 0)
                    1 -> label = decodeStringElement(descriptor, 1)
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
            // A missing key throws MissingFieldException. license_plate is checked first, so it is
            // the key reported when both are absent.
            AddVehicleRequestDTO(
                licensePlate = licensePlate
                    ?: throw MissingFieldException("license_plate", descriptor.serialName),
                label = label ?: throw MissingFieldException("label", descriptor.serialName),
            )
        }
    }
}
