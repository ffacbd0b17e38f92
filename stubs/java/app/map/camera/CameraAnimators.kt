// Stand-in for Mapbox Maps' camera animator base and its evaluators (CameraAnimator, Evaluators),
// which no registry serves, under the names the tree's copies of the animators (app/map/camera) give
// them: an animator runs through its options' values, finding each value between two by its kind.
package app.map.camera

import android.animation.ValueAnimator
import app.animation2.CameraProperty
import app.map.animation.OptionKind
import app.map.animation.OptionSettings
import com.mapbox.geojson.Point
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.ScreenCoordinate

/** A camera animator: it runs through its options' values by its [kind] of value, for one camera property. */
abstract class EntryDeleteTask(kind: OptionKind, settings: OptionSettings) : ValueAnimator() {
    init {
        setObjectValues(*settings.targets)
        setEvaluator(kind)
    }

    abstract fun getKind(): CameraProperty
}

/**
 * The value between two camera values, by [kind] as the animators use them: 0 a centre point,
 * 1 a number (bearing, pitch, zoom), 2 padding, 3 an anchor on the screen.
 */
class CameraOptionType(private val kind: Int) : OptionKind {
    override fun evaluate(fraction: Float, start: Any, end: Any): Any {
        fun between(from: Double, to: Double) = from + (to - from) * fraction
        return when (kind) {
            0 -> Point.fromLngLat(between((start as Point).longitude(), (end as Point).longitude()), between(start.latitude(), end.latitude()))
            1 -> between((start as Number).toDouble(), (end as Number).toDouble())
            2 -> EdgeInsets(
                between((start as EdgeInsets).top, (end as EdgeInsets).top), between(start.left, end.left),
                between(start.bottom, end.bottom), between(start.right, end.right)
            )
            else -> ScreenCoordinate(between((start as ScreenCoordinate).x, (end as ScreenCoordinate).x), between(start.y, end.y))
        }
    }
}
