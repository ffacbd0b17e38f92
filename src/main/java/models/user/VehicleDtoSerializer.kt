/*
 * Converts VehicleDTO to and from a structure with required id, user and nested vehicle keys, plus
 * optional nullable product and label keys. Nested objects are delegated to
 * VehicleDetailsDtoSerializer and ProductDTOSerializer, and both methods pass these serializers at
 * matching indices. serialize may omit the optional keys, while deserialize leaves them null when
 * they are absent. Indices 0 to 4 must stay aligned with the element order in descriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package models.user

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.nullable
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object VehicleDtoSerializer : KSerializer<VehicleDTO> {
    private val stringSerializer = String.Companion.serializer()
    /**
     * Element indices are id 0, vehicle 1, user 2, product 3 and label 4. vehicle reuses the
     * nested serializer's descriptor, so its inner keys follow that serializer's layout.
     */
    override val descriptor =
        buildClassSerialDescriptor("nl.qualadex.one.data.network.models.user.VehicleDTO") {
            element("id", stringSerializer.descriptor)
            element("vehicle", VehicleDetailsDtoSerializer.descriptor)
            element("user", stringSerializer.descriptor)
            // isOptional tells the format this key may be absent. deserialize then keeps the
            // initial null, which matches the default in VehicleDTO.
            element("product", ProductDTOSerializer.descriptor.nullable, isOptional = true)
            element("label", stringSerializer.descriptor.nullable, isOptional = true)
        }

    @OptIn(ExperimentalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: VehicleDTO) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.id)
            encodeSerializableElement(descriptor, 1, VehicleDetailsDtoSerializer, value.vehicle)
            encodeStringElement(descriptor, 2, value.user)
            // Writes product only when it is non-null or the format asks for defaults to be
            // encoded. For example, with defaults not encoded, product = null is left out
            // entirely, while label = "Work" is still written.
            if (shouldEncodeElementDefault(descriptor, 3) || value.product != null) {
                encodeNullableSerializableElement(descriptor, 3, ProductDTOSerializer, value.product)
            }
            if (shouldEncodeElementDefault(descriptor, 4) || value.label != null) {
                encodeNullableSerializableElement(descriptor, 4, stringSerializer, value.label)
            }
        }
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): VehicleDTO {
        return decoder.decodeStructure(descriptor) {
            var id: String? = null
            var vehicle: VehicleDetailsDTO? = null
            var user: String? = null
            var product: ProductDTO? = null
            var label: String? = null

            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> id = decodeStringElement(descriptor, 0)
                    // The nested object is decoded by VehicleDetailsDtoSerializer, so a key
                    // missing inside vehicle fails there with that inner key's name.
                    1 -> vehicle = decodeSerializableElement(
                        descriptor,
                        1,
                        VehicleDetailsDtoSerializer,
                        vehicle
                    )

                    2 -> user = decodeStringElement(descriptor, 2)
                    // A nullable decode, so an explicit null for product is accepted as well as a
                    // missing key.
                    3 -> product = decodeNullableSerializableElement(
                        descriptor,
                        3,
                        ProductDTOSerializer,
                        product
                    )

                    4 -> label = decodeNullableSerializableElement(
                        descriptor,
                        4,
                        stringSerializer,
                        label
                    )

                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
            // Only id, vehicle and user are mandatory, checked in that order. product and label
            // pass through as decoded or stay null.
            VehicleDTO(
                id = id ?: throw MissingFieldException("id", descriptor.serialName),
                vehicle = vehicle ?: throw MissingFieldException("vehicle", descriptor.serialName),
                user = user ?: throw MissingFieldException("user", descriptor.serialName),
                product = product,
                label = label,
            )
        }
    }
}
