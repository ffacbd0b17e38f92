/*
 * Turns a rendered-feature query result into a camera move. The result's value, when present, goes
 * to a callback on the same map view. That callback reads the first feature's longitude and
 * latitude properties and flies there at zoom 13.5 over 2,000 ms. An empty list or an error result
 * leaves the camera alone.
 */
package app.map

import com.mapbox.bindgen.Expected
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.QueriedRenderedFeature
import com.mapbox.maps.QueryRenderedFeaturesCallback

class FeatureFlyToCallback(private val mapView: MapView) :
    QueryRenderedFeaturesCallback, Expected.Action<List<QueriedRenderedFeature>> {

    override fun run(expected: Expected<String, List<QueriedRenderedFeature>>) {
        expected.onValue(FeatureFlyToCallback(mapView))
    }

    override fun run(features: List<QueriedRenderedFeature>) {
        val feature = features.firstOrNull()
            ?.queriedFeature
            ?.feature
        if (feature != null) {
            val primaryLongitude = feature.getNumberProperty("longitude_feature_property")
            val primaryLatitude = feature.getNumberProperty("latitude_feature_property")
            mapView.mapboxMap.animateCamera(
                zoomLevel = 13.5,
                center = Point.fromLngLat(primaryLongitude.toDouble(), primaryLatitude.toDouble()),
                animationType = AnimationType.FLY,
                duration = 2000L
            )
        }
    }
}
