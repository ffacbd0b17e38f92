/*
 * Records each selected carwash point on the view model, and on the first selection also moves the
 * map there first.
 */
package app.map

import com.mapbox.geojson.Point
import com.mapbox.maps.MapView

class CarwashLocationSelectListener(
    private val viewModel: MapViewModel,
    private val mapView: MapView,
) : PointSelectedCallback {
    override fun onPointSelected(point: Point) {
        // With no earlier selection, the camera jumps instantly to zoom 16 and bounds and
        // locations refresh.
        if (viewModel.selectedPoint == null) {
            mapView.mapboxMap.animateCamera(
                zoomLevel = 16.0,
                center = point,
                animationType = AnimationType.NONE,
            )
            viewModel.updateVisibleBounds(mapView)
            viewModel.locationDebouncer(Unit)
        }
        viewModel.selectedPoint = point
    }

}
