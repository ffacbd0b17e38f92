/*
 * Holds a user's identity, email, optional SMS number, products, vehicles, optional notification
 * preferences and a vehicle limit. UserDTOSerializer takes its list serializers from the companion
 * object.
 */
package models.user

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = UserDTOSerializer::class)
data class UserDTO(
    val id: String,
    val firstname: String,
    val lastname: String,
    val email: String,
    val smsNumber: String? = null,
    val products: List<ProductDTO>,
    val vehicles: List<RemoveVehicleRequestDTO>,
    val notificationPreferences: NotificationPreferencesDto? = null,
    val maxNumberOfVehicles: Int,
) {
    /**
     * PUBLICATION lets racing threads each build a list serializer, but all of them then use the
     * first one stored. Null slots mark elements whose serializers are not cached here.
     */
    companion object {
        // Lazily created serializers for the list elements, indexed by element position
        @JvmField
        val childSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            null,
            null,
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(ProductDTOSerializer) },
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(RemoveVehicleRequestDTOSerializer) },
            null,
            null,
        )
    }
}
