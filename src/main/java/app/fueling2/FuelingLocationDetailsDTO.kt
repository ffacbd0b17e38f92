/*
 * Describes a fueling location's details: id, products, address, coordinates, an optional
 * schedule, name, affiliation flag and an optional card. The companion keeps a lazily created list
 * serializer for the products element, which sits at descriptor index 1.
 */
package app.fueling2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import nl.qualadex.one.data.network.models.location.LocationProductDTO

/**
 * Represents the details of a fueling location.
 */
@Serializable
internal data class FuelingLocationDetailsDTO(
    val id: String,
    val products: List<LocationProductDTO>,
    val address: Address,
    val location: Coordinates,
    val schedule: Schedule? = null,
    val name: String,
    val affiliated: Boolean,
    val card: String? = null
) {

    companion object {
        /**
         * Entries line up with element indices, and only index 1 holds a serializer. PUBLICATION
         * mode lets concurrent first reads each compute it, but they all end up using the one
         * stored value.
         */
        val lazySerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                ListSerializer(LocationProductDTO.serializer())
            },
            null,
            null,
            null,
            null,
            null,
            null
        )
    }
}
