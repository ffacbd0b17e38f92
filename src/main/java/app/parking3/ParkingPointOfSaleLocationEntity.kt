/*
 * Models a parking point of sale with coordinates and area, and turns it into a Mapbox GeoJSON
 * point feature. Its id, name and coordinates are stored as feature properties under the
 * companion's key constants, so code reading the feature can look them up by the same keys. The
 * areaId is not copied into the feature.
 */
package app.parking3

import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point

data class ParkingPointOfSaleLocationEntity(
    val id: String,
    val name: String,
    val longitude: Double,
    val latitude: Double,
    val areaId: String
) {

    fun toFeature(): Feature {

        // Point.fromLngLat takes longitude first, so swapping the arguments would misplace the
        // point.
        val feature = Feature
            .fromGeometry(Point.fromLngLat(longitude, latitude))

        feature.addStringProperty(
            PARKING_POINT_OF_SALE_LOCATION_ID_FEATURE_PROPERTY_NAME, id
        )
        feature.addStringProperty(
            PARKING_POINT_OF_SALE_LOCATION_NAME_FEATURE_PROPERTY_NAME, name
        )
        // Coordinates are repeated as number properties besides the geometry, so they can be read
        // without parsing the point.
        feature.addNumberProperty(
            LONGITUDE_FEATURE_PROPERTY_NAME, longitude
        )
        feature.addNumberProperty(
            LATITUDE_FEATURE_PROPERTY_NAME, latitude
        )
        return feature
    }

    companion object {
        const val PARKING_POINT_OF_SALE_LOCATION_ID_FEATURE_PROPERTY_NAME =
            "parking_point_of_sale_location_id_feature_property"
        const val PARKING_POINT_OF_SALE_LOCATION_NAME_FEATURE_PROPERTY_NAME =
            "parking_point_of_sale_location_name_feature_property"
        const val LONGITUDE_FEATURE_PROPERTY_NAME = "longitude_feature_property"
        const val LATITUDE_FEATURE_PROPERTY_NAME = "latitude_feature_property"
    }
}
