/*
 * Shows or hides the search location marker according to the view model's current search location.
 * When there is a location, it makes the marker layer visible, replaces the marker source with
 * that single feature, and flies the camera to coordinates stored in the feature's properties.
 * When there is none, it only hides the layer and leaves the camera where it is.
 */
package app.map

import geo.MapUtils
import maplayers.MapLayerDetailLevel as DetailLevel
import maplayers.MapLayerType as LocationType
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import kotlinx.coroutines.CoroutineScope

class SearchLocationMarkerUpdater(
    val viewModel: MapViewModel,
    val mapView: MapView,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The target zoom is the minimum zoom of the SEARCH layer config at MAXIMAL detail, or
        // 13.5 when the configs are null or none of them matches.
        val zoom = viewModel.mapLayerConfigs
            ?.firstOrNull { it.type == LocationType.SEARCH && it.detailLevel == DetailLevel.MAXIMAL }
            ?.minZoom
            ?: 13.5
        val searchLocation = viewModel.state.searchLocation
        if (searchLocation != null) {
            val feature = searchLocation.first as Feature
            val style = mapView.getMapboxMap().getStyle()
            // Coordinates are read from the feature's number properties rather than from its
            // geometry.
            val longitude = feature.getNumberProperty("longitude_feature_property")
            val latitude = feature.getNumberProperty("latitude_feature_property")
            val point = Point.fromLngLat(longitude.toDouble(), latitude.toDouble())
            style?.getLayer("search_location_marker_layer")?.visibility(Visibility.VISIBLE)
            // Without a loaded style, the layer and source are left untouched, but the camera
            // still moves.
            if (style != null) {
                val featureCollection = FeatureCollection.fromFeatures(listOf(feature))
                MapUtils.addSource(style, "search_location_marker_source", featureCollection)
            }
            // The camera flies over 1000 ms to the zoom chosen above, centred on the marker's
            // point.
            mapView.getMapboxMap().animateCamera(zoom, point, AnimationType.FLY, 1000L)
        } else {
            val style = mapView.getMapboxMap().getStyle()
            style?.getLayer("search_location_marker_layer")?.visibility(Visibility.NONE)
        }
    }
}
