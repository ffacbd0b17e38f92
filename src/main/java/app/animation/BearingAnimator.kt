/*
 * Animates the indicator's bearing. While enabled is false, each value is dropped and the listener
 * is not called.
 */
package app.animation

import app.location.IndicatorBearingChangedListener

class BearingAnimator(val listener: IndicatorBearingChangedListener) : TypedAnimator(EntryTask.NUMBER_EVALUATOR) {
    var enabled = true

    override fun applyValue(f: Float, obj: Any?) {
        val doubleValue = (obj as Number).toDouble()
        if (!enabled) {
            return
        }
        view?.setBearing(doubleValue)
        listener.onBearingChanged()
    }
}
