/*
 * Converts UserDTO to and from a nine-element structure keyed in snake_case. serialize always
 * writes the required elements. It skips sms_number and notification_preferences when they are
 * null, unless the encoder asks for defaults. The two list elements go through the lazily built
 * list serializers kept in UserDTO's companion. deserialize accepts elements in any order, sets
 * one mask bit per index it sees, and checks the mask against the required bits before building
 * the user. Indices in the descriptor, childSerializers, the companion array and the when branches
 * must stay aligned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package models.user

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object UserDTOSerializer : GeneratedSerializer<UserDTO> {
    /**
     * The true flags mark indices 4 and 7 as optional, which is why their bits are absent from the
     * required mask below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("nl.qualadex.one.data.network.models.user.UserDTO", UserDTOSerializer, 9).apply {
        addElement("id", false)
        addElement("first_name", false)
        addElement("last_name", false)
        addElement("email", false)
        addElement("sms_number", true)
        addElement("products", false)
        addElement("vehicles", false)
        addElement("notification_preferences", true)
        addElement("max_number_of_vehicles", false)
    }

    override fun serialize(encoder: Encoder, value: UserDTO) {
        val struct = encoder.beginStructure(descriptor)
        struct.encodeStringElement(descriptor, 0, value.id)
        struct.encodeStringElement(descriptor, 1, value.firstname)
        struct.encodeStringElement(descriptor, 2, value.lastname)
        struct.encodeStringElement(descriptor, 3, value.email)
        // When the encoder declines defaults, a null sms_number is left out. On decode its absence
        // leaves fieldArg5 null, which matches the property default.
        if (struct.shouldEncodeElementDefault(descriptor, 4) || value.smsNumber != null) {
            struct.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.smsNumber)
        }
        // Slots 5 and 6 of the companion array are non-null by construction, so the !! holds. The
        // cast restores the element type that the Array<Lazy<KSerializer<*>>?> declaration erases.
        @Suppress("UNCHECKED_CAST")
        struct.encodeSerializableElement(descriptor, 5, (UserDTO.childSerializers[5]!!).value as KSerializer<List<ProductDTO>>, value.products)
        @Suppress("UNCHECKED_CAST")
        struct.encodeSerializableElement(descriptor, 6, (UserDTO.childSerializers[6]!!).value as KSerializer<List<RemoveVehicleRequestDTO>>, value.vehicles)
        if (struct.shouldEncodeElementDefault(descriptor, 7) || value.notificationPreferences != null) {
            struct.encodeNullableSerializableElement(descriptor, 7, NotificationPreferencesDtoSerializer, value.notificationPreferences)
        }
        struct.encodeIntElement(descriptor, 8, value.maxNumberOfVehicles)
        struct.endStructure(descriptor)
    }

    /**
     * The order mirrors the descriptor: the two optional elements use nullable serializers, and
     * slots 5 and 6 reuse the cached list serializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer().nullable, (UserDTO.childSerializers[5]!!).value, (UserDTO.childSerializers[6]!!).value, NotificationPreferencesDtoSerializer.nullable, Int.serializer())

    override fun deserialize(decoder: Decoder): UserDTO {
        val struct = decoder.beginStructure(descriptor)
        var loop = true
        var index: Int
        var consumedMask = 0
        var fieldArg1: String? = null
        var fieldArg2: String? = null
        var fieldArg3: String? = null
        var fieldArg4: String? = null
        var fieldArg5: String? = null
        var fieldArg6: List<ProductDTO>? = null
        var fieldArg7: List<RemoveVehicleRequestDTO>? = null
        var fieldArg8: NotificationPreferencesDto? = null
        // An Int has no null state, so this starts at 0. Because a decoded 0 looks the same, only
        // the mask check shows whether max_number_of_vehicles was really read.
        var fieldArg9 = 0
        while (loop) {
            when (val i = struct.decodeElementIndex(descriptor).also { index = it }) {
                -1 -> {
                    loop = false
                }

                0 -> {
                    fieldArg1 = struct.decodeStringElement(descriptor, index)
                    consumedMask = consumedMask or (1 shl index)
                }

                1 -> {
                    fieldArg2 = struct.decodeStringElement(descriptor, index)
                    consumedMask = consumedMask or (1 shl index)
                }

                2 -> {
                    fieldArg3 = struct.decodeStringElement(descriptor, index)
                    consumedMask = consumedMask or (1 shl index)
                }

                3 -> {
                    fieldArg4 = struct.decodeStringElement(descriptor, index)
                    consumedMask = consumedMask or (1 shl index)
                }

                4 -> {
                    // An explicit null still sets bit 4, so a sms_number that is present but null
                    // and one that is missing both end as null.
                    fieldArg5 = struct.decodeNullableSerializableElement(descriptor, index, String.serializer(), fieldArg5)
                    consumedMask = consumedMask or (1 shl index)
                }

                5 -> {
                    @Suppress("UNCHECKED_CAST")
                    fieldArg6 = struct.decodeSerializableElement(descriptor, index, (UserDTO.childSerializers[5]!!).value as KSerializer<List<ProductDTO>>, fieldArg6)
                    consumedMask = consumedMask or (1 shl index)
                }

                6 -> {
                    @Suppress("UNCHECKED_CAST")
                    fieldArg7 = struct.decodeSerializableElement(descriptor, index, (UserDTO.childSerializers[6]!!).value as KSerializer<List<RemoveVehicleRequestDTO>>, fieldArg7)
                    consumedMask = consumedMask or (1 shl index)
                }

                7 -> {
                    fieldArg8 = struct.decodeNullableSerializableElement(descriptor, index, NotificationPreferencesDtoSerializer, fieldArg8)
                    consumedMask = consumedMask or (1 shl index)
                }

                8 -> {
                    fieldArg9 = struct.decodeIntElement(descriptor, index)
                    consumedMask = consumedMask or (1 shl index)
                }

                else -> {
                    val i1: Int = i
                    throw SerializationException("Unknown field index $i1")
                }
            }
        }
        struct.endStructure(descriptor)
        // every element except sms_number and notification_preferences is required
        if ((consumedMask and 367) != 367) {
            // Example: 367 is bits 0-3, 5, 6 and 8, that is 1+2+4+8+32+64+256. Input with every
            // key except max_number_of_vehicles gives mask 255, and 255 and 367 is 111, so this
            // throws.
            throwMissingFieldException(consumedMask, 367, descriptor)
        }
        // fieldArg5 and fieldArg8 pass through without !! because null is a valid value for those
        // properties.
        return UserDTO(
            fieldArg1!!,
            fieldArg2!!,
            fieldArg3!!,
            fieldArg4!!,
            fieldArg5,
            fieldArg6!!,
            fieldArg7!!,
            fieldArg8,
            fieldArg9,
        )
    }
}
