/*
 * Builds the GeoJSON features for parking zones on the map. A null filter falls back to the stored
 * filter, and when that filter hides zones, an empty collection is returned without touching the
 * repository.
 */
package map.bounds

import app.filter.ParkingFilter
import app.settings.FilterPreferences
import app.parking7.ParkingZoneRepository
import app.ui.common.toFeatureCollection
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.CoordinateBounds
import java.io.Serializable

class ParkingMapFeatures(
    val parkingRepository: ParkingZoneRepository,
    val mapFilterDataStore: FilterPreferences
) {

    suspend fun fetchFeatures(bounds: CoordinateBounds?, filter: ParkingFilter?): Serializable {
        val filter = filter ?: mapFilterDataStore.getParkingZoneFiltersOnce()
        if (filter.show) {
            // A null bounds yields no zones rather than a query over everything.
            val databaseZones = bounds?.let { parkingRepository.getZonesInBounds(it) }.orEmpty()
            val features = databaseZones.map { zone -> zone.toFeature() }.toFeatureCollection()
            return features
        } else {
            return FeatureCollection.fromFeatures(listOf())
        }
    }
}
