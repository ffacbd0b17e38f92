package app.ui.components

import geometry.RoundRect

/** The rounded-rect factory that geometry's RoundRect reaches (its static set-up makes the zero one). */
object AppHelpers {
    /** A rect from its edges with the same packed corner [radius] at all four corners. */
    @JvmStatic
    fun createRoundRectRadii(left: Float, top: Float, right: Float, bottom: Float, radius: Long): RoundRect =
        RoundRect(left, top, right, bottom, radius, radius, radius, radius)
}
