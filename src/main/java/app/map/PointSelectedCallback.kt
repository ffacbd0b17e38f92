package app.map

import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorPositionChangedListener

/** The location puck's position listener, under the name the map's listener implements it by. */
fun interface PointSelectedCallback : OnIndicatorPositionChangedListener {
    fun onPointSelected(point: Point)

    override fun onIndicatorPositionChanged(point: Point) = onPointSelected(point)
}
