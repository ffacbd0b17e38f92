package app.geometry

import android.graphics.Rect

// The skeletonizers' rect helpers (moved here from app/di/executors/AppHelpers.kt, a lowered
// multiplexer that stays out and never called them), with the extension forms the callers use.

fun Rect.containsRect(inner: Rect) = isInside(inner, this)

fun Rect.scaleRect(scaleX: Float, scaleY: Float) {
    val rect = this
    // Signs are dropped, so a negative (mirroring) scale resizes the rect but never flips
    // it or swaps its edges.
    val absX: Float = Math.abs(scaleX)
    val absY: Float = Math.abs(scaleY)
    // A scale of exactly 1 on both axes returns without touching rect.
    if (absX == 1.0f && absY == 1.0f) {
        return
    }
    // Math.rint rounds half to even: left 3 with scale 1.5 gives 4.5, rounded to 4, while
    // left 5 gives 7.5, rounded to 8.
    rect.left = Math.rint((rect.left * absX).toDouble()).toFloat().toInt()
    rect.top = Math.rint((rect.top * absY).toDouble()).toFloat().toInt()
    rect.right = Math.rint((rect.right * absX).toDouble()).toFloat().toInt()
    rect.bottom = Math.rint((rect.bottom * absY).toDouble()).toFloat().toInt()
}

fun isInside(inner: Rect, rect: Rect): Boolean {
    // Edges are inclusive: a rect is inside itself, and sharing an edge still counts as
    // inside.
    return inner.left >= rect.left && inner.top >= rect.top && inner.right <= rect.right &&
        inner.bottom <= rect.bottom
}
