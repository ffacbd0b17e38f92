/*
 * Turns the carwash locations inside a map viewport into a GeoJSON FeatureCollection of point
 * features. The filter comes from the caller first, then from the preferences' cached settings,
 * and last from the first value of the stored filter flow. That last step suspends until a value
 * is emitted.
 */
package app.carwash.map

import app.carwash.cache.CarwashRepository
import app.filter.CarwashLocationFilter
import app.settings.FilterPreferences
import app.ui.common.toFeatureCollection
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.maps.CoordinateBounds
import kotlinx.coroutines.flow.first

class CarwashFeatureProvider(
    val carwashLocationRepository: CarwashRepository,
    val mapFilterDataStore: FilterPreferences
) {

    suspend fun fetchFeatures(bounds: CoordinateBounds, filter: CarwashLocationFilter?): FeatureCollection {
        // Without an explicit filter, use the cached one or wait for the first stored value.
        val carwashLocationFilter = filter ?: mapFilterDataStore.cachedSettings ?: mapFilterDataStore.getCarwashFilters().first()
        // A filter whose show flag is false returns an empty collection, and the repository is
        // never queried.
        if (!carwashLocationFilter.show) {
            return FeatureCollection.fromFeatures(emptyList<Feature>())
        }

        // The repository receives both the viewport bounds and the resolved filter.
        val carwashLocations = carwashLocationRepository.fetchInBounds(bounds, carwashLocationFilter)
        val features = carwashLocations.map { carwashLocation ->
            val p = Point.fromLngLat(carwashLocation.longitude, carwashLocation.latitude)
            Feature.fromGeometry(p).apply {
                addStringProperty("carwash_location_id_feature_property", carwashLocation.id)
                addStringProperty("map_marker_type_feature_property", "CARWASH_LOCATION")
                // Coordinates are also stored as number properties, read back from the Point, so
                // they always match the geometry.
                addNumberProperty("longitude_feature_property", p.longitude())
                addNumberProperty("latitude_feature_property", p.latitude())
            }
        }
        return features.toFeatureCollection()
    }
}
