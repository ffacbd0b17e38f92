package geo

import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.turf.TurfJoins

object GeoUtils {
    /** Whether [point] lies inside the closed [ring] of a polygon. */
    fun isInRing(point: Point, ring: List<Point>): Boolean =
        TurfJoins.inside(point, Polygon.fromLngLats(listOf(ring)))
}
