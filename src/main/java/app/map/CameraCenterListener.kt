/*
 * Each reported camera center makes the view model recompute visible bounds from the map view.
 */
package app.map

import com.mapbox.geojson.Point
import com.mapbox.maps.MapView

class CameraCenterListener(
    private val viewModel: MapViewModel,
    private val mapView: MapView,
) : CameraCenterCallback<Point> {
    override fun onCameraCenter(point: Point) {
        viewModel.updateVisibleBounds(mapView)
    }

}
