package geo

import com.mapbox.geojson.Point
import com.mapbox.turf.TurfMeasurement

object MapUtils {
    /** The great-circle distance between two points, in [units] ("meters", "kilometers" ...). */
    fun distance(from: Point, to: Point, units: String): Double = TurfMeasurement.distance(from, to, units)
}
