/*
 * Turns a search hit into a GeoJSON point Feature tagged as a search-location marker, with its
 * longitude and latitude copied into number properties; id, text and placeName aren't copied.
 */
package app.geocoding

import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point

data class GeocodingSearchFeature(
    val id: String,
    val text: String,
    val placeName: String,
    val point: Point,
) {
    fun toFeature(): Feature {
        val location = point
        val from = Feature.fromGeometry(location)
        from.addStringProperty("map_marker_type_feature_property", "SEARCH_LOCATION")
        from.addNumberProperty("longitude_feature_property", location.longitude())
        from.addNumberProperty("latitude_feature_property", location.latitude())
        return from
    }
}
