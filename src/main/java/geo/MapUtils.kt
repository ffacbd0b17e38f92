package geo

import com.mapbox.bindgen.Value
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.maps.Style
import com.mapbox.turf.TurfMeasurement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

object MapUtils {
    /** Puts [data] into the style's GeoJSON source [sourceId], adding the source when the style has none. */
    fun addSource(style: Style, sourceId: String, data: FeatureCollection) {
        val json = Value(data.toJson())
        if (style.setStyleSourceProperty(sourceId, "data", json).isError) {
            style.addStyleSource(sourceId, Value(hashMapOf("type" to Value("geojson"), "data" to json)))
        }
    }

    /** The great-circle distance between two points, in [units] ("meters", "kilometers" ...). */
    fun distance(from: Point, to: Point, units: String): Double = TurfMeasurement.distance(from, to, units)

    /** The latest value of each flow as a pair, on every change of either; [distinct] drops repeated pairs. */
    fun <A, B> combineFlows(first: Flow<A>, second: Flow<B>, distinct: Boolean): Flow<Pair<A, B>> =
        combine(first, second, ::Pair).let { if (distinct) it.distinctUntilChanged() else it }
}
