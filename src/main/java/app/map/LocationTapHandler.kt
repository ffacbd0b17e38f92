package app.map

import app.filter.ParkingFilter
import com.mapbox.geojson.Point
import com.mapbox.maps.CoordinateBounds

/**
 * The map view model's held-back camera step (its triple debouncer's block): with the latest
 * centre point, visible bounds and parking filter, selects the parking point of sale there.
 */
class LocationTapHandler(private val viewModel: MapViewModel) {
    suspend fun handle(point: Any?, bounds: Any?, filter: Any?) {
        viewModel.updateSelectedParkingFeature(point as Point?, bounds as CoordinateBounds?, filter as ParkingFilter?)
    }
}
