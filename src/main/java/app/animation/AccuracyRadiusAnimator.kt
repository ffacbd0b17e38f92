/*
 * Animates the location indicator's accuracy radius, clamping values below zero to zero; only
 * while visible does it also push the colors and notify the listener.
 */
package app.animation

import app.location.AccuracyRadiusChangedListener

class AccuracyRadiusAnimator(val listener: AccuracyRadiusChangedListener) : TypedAnimator(EntryTask.NUMBER_EVALUATOR) {
    var fillColor: Int = -16776961
    var strokeColor: Int = fillColor

    override fun applyValue(f: Float, obj: Any?) {
        val floatValue = (obj as Number).toDouble().toFloat()
        if (visible) {
            view?.setAccuracyRadius(if (0f < floatValue) floatValue else 0f)
            view?.setAccuracyColors(fillColor, strokeColor)
            listener.onAccuracyRadiusChanged()
        } else {
            view?.setAccuracyRadius(0f)
        }
    }
}
