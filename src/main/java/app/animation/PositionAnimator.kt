/*
 * Pushes each animated Point to the indicator renderer, then reports the same point to the
 * listener.
 */
package app.animation

import app.location.IndicatorPositionChangedListener
import com.mapbox.geojson.Point

class PositionAnimator(val listener: IndicatorPositionChangedListener) : TypedAnimator(EntryTask.POINT_EVALUATOR) {
    override fun applyValue(f: Float, obj: Any?) {
        val point = obj as Point
        view?.setPosition(point)
        listener.onPositionChanged(point)
    }
}
