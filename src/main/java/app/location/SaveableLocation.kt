/*
 * Saved charging location that can be serialized through SaveableLocationSerializer and turned
 * into a map marker feature placed at its coordinates.
 */
package app.location

import kotlinx.serialization.serializer
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point

@kotlinx.serialization.Serializable(with = SaveableLocationSerializer::class)
data class SaveableLocation(
    @JvmField val id: String,
    @JvmField var title: String,
    val name: String,
    val description: String,
    @JvmField val type: ChargerType,
    @JvmField val longitude: Double,
    @JvmField val latitude: Double,
    @JvmField var isFavourite: Boolean,
    @JvmField val country: String? = null,
) {
    companion object {
        /**
         * The array has nine slots, one per serialized property, but only slot 4, the ChargerType
         * type, is filled. SaveableLocationSerializer reads slot 4 with !!, so that slot must stay
         * set.
         */
        @JvmField
        val childSerializers = arrayOfNulls<Lazy<*>?>(9).apply {
            this[4] = lazy(LazyThreadSafetyMode.PUBLICATION) { serializer<ChargerType>() }
        }
    }

    /**
     * Builds a map marker feature for this location.
     */
    fun toFeature(): Feature = Feature.fromGeometry(Point.fromLngLat(longitude, latitude)).apply {
        // Point.fromLngLat takes longitude before latitude. The marker stores the id and a fixed
        // type tag as string properties.
        addStringProperty("carwash_location_id_feature_property", id)
        addStringProperty("map_marker_type_feature_property", "CARWASH_LOCATION")
        addNumberProperty("longitude_feature_property", longitude)
        addNumberProperty("latitude_feature_property", latitude)
    }
}
