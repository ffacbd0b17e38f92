package app.graphics

/** A horizontal and a vertical scale factor. */
data class Scale(val scaleX: Float, val scaleY: Float)
