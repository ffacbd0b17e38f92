/*
 * Every draw override funnels into shape, fill, bitmap or text, and each of those into record,
 * which maps the bounds to device coordinates through the current matrix and appends a node to
 * commands. The clip is kept beside the base canvas: clipLevels holds one device-space rect per
 * save level, resized to the save count lazily by clips(), which clipRect, getClipBounds, fill and
 * both restore overrides call. Fills depend on that kept clip, so a colour or paint fill records
 * nothing until a clipRect has run. matrixBuffer, bounds and clipBounds are reused scratch, so
 * calls on one canvas must not overlap.
 */
package app.view.touch

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.RectF
import app.graphics.ColorGrid
import skeleton.model.DrawNode
import skeleton.model.ShadowConfig

/** The logging canvas under the names its other callers give it. */
typealias RecordingCanvas = LoggingCanvas

/** A draw node, as the descriptors' background and foreground lists name their elements. */
typealias Pinnable = DrawNode

/**
 * A canvas that draws nothing: each shape, bitmap and text drawn on it is kept in [commands] as a
 * draw node, its bounds mapped through the canvas's current matrix, coloured as its paint paints
 * (a bitmap by its sampled colours) and with the shadow its paint's shadow layer casts. Text is
 * type 2, everything else type 1; a rect filled with one opaque colour is solid.
 */
open class LoggingCanvas : Canvas() {
    /**
     * Filled in draw order and never cleared here; a node is added only when its rounded device
     * bounds are non-empty.
     */
    @JvmField
    val commands = ArrayList<DrawNode>()

    /**
     * Scratch for the current matrix, refilled by record, clipRect and getClipBounds before each
     * use.
     */
    private val matrixBuffer = Matrix()
    private val bounds = RectF()
    private val fontMetrics = Paint.FontMetrics()
    private val clipBounds = Rect()
    /**
     * Index i holds the clip at save level i+1; null means no clipRect has run at that level or
     * any outer one.
     */
    private val clipLevels = ArrayList<RectF?>()

    private fun record(type: Int, left: Float, top: Float, right: Float, bottom: Float, content: ColorGrid, paint: Paint?, solid: Boolean) {
        bounds.set(left, top, right, bottom)
        bounds.sort()
        // Strokes reach half their width past the outline on each side, so any non-FILL style
        // grows the box by that much: width 4 on (10,10,20,20) gives (8,8,22,22).
        if (paint != null && paint.style != Paint.Style.FILL) bounds.inset(-paint.strokeWidth / 2, -paint.strokeWidth / 2)
        @Suppress("DEPRECATION")
        getMatrix(matrixBuffer)
        matrixBuffer.mapRect(bounds)
        val rect = Rect()
        bounds.roundOut(rect)
        // roundOut widens to whole pixels; a box that is still empty, such as a zero-height filled
        // rect, is dropped.
        if (rect.isEmpty) return
        // A zero shadow colour leaves the node without a shadow config.
        val shadow = paint?.classifyShadowColor() ?: 0
        commands.add(DrawNode(type, content, rect, null, if (shadow != 0) ShadowConfig(shadow) else null, solid))
    }

    private fun shape(left: Float, top: Float, right: Float, bottom: Float, paint: Paint, isRect: Boolean) {
        val color = paint.flattenPaintColor()
        // Only a filled, fully opaque plain rect counts as solid; round rects, ovals, arcs, lines
        // and paths never do.
        record(1, left, top, right, bottom, ColorGrid(color), paint,
            isRect && paint.style == Paint.Style.FILL && Color.alpha(color) == 255)
    }

    /**
     * The clip at each save level, in device coordinates (null: not clipped yet). The canvas has no
     * pixels to clip to, so it keeps the clip itself: text layouts and fills ask for it.
     */
    private fun clips(): ArrayList<RectF?> {
        // saveCount is the base canvas's save depth, so levels above it were popped by a restore
        // and are dropped.
        while (clipLevels.size > saveCount) clipLevels.removeAt(clipLevels.size - 1)
        // A new save level starts with a copy of the enclosing level's clip.
        while (clipLevels.size < saveCount) clipLevels.add(clipLevels.lastOrNull()?.let { RectF(it) })
        return clipLevels
    }

    /**
     * Trimming at once matters: otherwise a later save would find the stale entry at its level and
     * inherit a clip set inside the restored level.
     */
    override fun restore() {
        super.restore()
        clips()
    }

    /**
     * Same trimming as restore, for the same reason.
     */
    override fun restoreToCount(saveCount: Int) {
        super.restoreToCount(saveCount)
        clips()
    }

    override fun clipRect(left: Float, top: Float, right: Float, bottom: Float): Boolean {
        // The rect is mapped to device space so that all levels compare in one coordinate system;
        // under a rotation mapRect yields its bounding box.
        val area = RectF(left, top, right, bottom)
        @Suppress("DEPRECATION")
        getMatrix(matrixBuffer)
        matrixBuffer.mapRect(area)
        val levels = clips()
        val current = levels.last()
        // intersect narrows area in place: (50,50,150,150) inside a (0,0,100,100) clip becomes
        // (50,50,100,100); no overlap leaves an empty clip.
        if (current != null && !area.intersect(current)) area.setEmpty()
        levels[levels.size - 1] = area
        // The base canvas gets the same clip so its own clip state stays in step with the kept
        // one.
        super.clipRect(left, top, right, bottom)
        return !area.isEmpty
    }

    /**
     * Each rect overload routes through the float form; other clip calls leave the kept clip
     * unchanged.
     */
    override fun clipRect(rect: RectF) = clipRect(rect.left, rect.top, rect.right, rect.bottom)
    override fun clipRect(rect: Rect) = clipRect(rect.left.toFloat(), rect.top.toFloat(), rect.right.toFloat(), rect.bottom.toFloat())
    override fun clipRect(left: Int, top: Int, right: Int, bottom: Int) =
        clipRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())

    /** The clip in the current coordinates; not clipped yet, it is unbounded. */
    override fun getClipBounds(bounds: Rect): Boolean {
        val clip = clips().last()
        if (clip == null) {
            // Halved limits keep right minus left within Int: 1073741823 - (-1073741824) =
            // 2147483647.
            bounds.set(Int.MIN_VALUE / 2, Int.MIN_VALUE / 2, Int.MAX_VALUE / 2, Int.MAX_VALUE / 2)
            return true
        }
        val inverse = Matrix()
        @Suppress("DEPRECATION")
        getMatrix(matrixBuffer)
        // The kept clip is in device space; the inverse matrix brings it back to the caller's
        // current coordinates.
        matrixBuffer.invert(inverse)
        val local = RectF(clip)
        inverse.mapRect(local)
        local.roundOut(bounds)
        return !bounds.isEmpty
    }

    /** A paint or a colour fills the clip. */
    private fun fill(color: Int, paint: Paint?) {
        // Nothing is recorded before the first clipRect or when the clip is empty; getClipBounds
        // fills clipBounds in local coordinates, which record maps back to device space.
        if (clips().last() == null || !getClipBounds(clipBounds)) return
        record(1, clipBounds.left.toFloat(), clipBounds.top.toFloat(), clipBounds.right.toFloat(), clipBounds.bottom.toFloat(),
            ColorGrid(color), paint, Color.alpha(color) == 255)
    }

    /**
     * Zero width and height ask FetchSource for the whole bitmap, edges are treated as possibly
     * anti-aliased, and channels within 30 count as one colour; a bitmap node is never solid.
     */
    private fun bitmap(bitmap: Bitmap, left: Float, top: Float, right: Float, bottom: Float, paint: Paint?) =
        record(1, left, top, right, bottom, FetchSource.sampleBitmap(bitmap, 0, 0, paint, true, 30), paint, false)

    private fun text(text: CharSequence, start: Int, end: Int, x: Float, y: Float, paint: Paint) {
        // An empty character range records nothing.
        if (start >= end) return
        paint.getFontMetrics(fontMetrics)
        // The box spans the measured advance and the font's ascent to descent around the baseline:
        // y 50, ascent -20, descent 5 gives top 30 and bottom 55.
        record(2, x, y + fontMetrics.ascent, x + paint.measureText(text, start, end), y + fontMetrics.descent,
            ColorGrid(paint.flattenPaintColor()), paint, false)
    }

    override fun drawRect(rect: RectF, paint: Paint) = shape(rect.left, rect.top, rect.right, rect.bottom, paint, true)
    override fun drawRect(r: Rect, paint: Paint) = shape(r.left.toFloat(), r.top.toFloat(), r.right.toFloat(), r.bottom.toFloat(), paint, true)
    override fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: Paint) = shape(left, top, right, bottom, paint, true)
    override fun drawRoundRect(rect: RectF, rx: Float, ry: Float, paint: Paint) = shape(rect.left, rect.top, rect.right, rect.bottom, paint, false)
    override fun drawRoundRect(left: Float, top: Float, right: Float, bottom: Float, rx: Float, ry: Float, paint: Paint) =
        shape(left, top, right, bottom, paint, false)
    override fun drawOval(oval: RectF, paint: Paint) = shape(oval.left, oval.top, oval.right, oval.bottom, paint, false)
    override fun drawOval(left: Float, top: Float, right: Float, bottom: Float, paint: Paint) = shape(left, top, right, bottom, paint, false)
    override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) = shape(cx - radius, cy - radius, cx + radius, cy + radius, paint, false)
    override fun drawArc(oval: RectF, startAngle: Float, sweepAngle: Float, useCenter: Boolean, paint: Paint) =
        shape(oval.left, oval.top, oval.right, oval.bottom, paint, false)
    override fun drawArc(left: Float, top: Float, right: Float, bottom: Float, startAngle: Float, sweepAngle: Float, useCenter: Boolean, paint: Paint) =
        shape(left, top, right, bottom, paint, false)
    override fun drawLine(startX: Float, startY: Float, stopX: Float, stopY: Float, paint: Paint) {
        // Only a FILL paint is padded here, since record already grows every other style by half
        // the stroke width; a 4-wide line from (0,10) to (100,10) gives (-2,8,102,12).
        val half = if (paint.style == Paint.Style.FILL) paint.strokeWidth / 2 else 0f
        shape(minOf(startX, stopX) - half, minOf(startY, stopY) - half, maxOf(startX, stopX) + half, maxOf(startY, stopY) + half, paint, false)
    }

    override fun drawPath(path: Path, paint: Paint) {
        val pathBounds = RectF()
        @Suppress("DEPRECATION")
        path.computeBounds(pathBounds, true)
        shape(pathBounds.left, pathBounds.top, pathBounds.right, pathBounds.bottom, paint, false)
    }

    override fun drawPaint(paint: Paint) = fill(paint.flattenPaintColor(), paint)
    override fun drawColor(color: Int) = fill(color, null)
    /**
     * The blend mode does not change what is recorded.
     */
    override fun drawColor(color: Int, mode: PorterDuff.Mode) = fill(color, null)

    override fun drawBitmap(bitmap: Bitmap, left: Float, top: Float, paint: Paint?) =
        bitmap(bitmap, left, top, left + bitmap.width, top + bitmap.height, paint)
    override fun drawBitmap(bitmap: Bitmap, src: Rect?, dst: RectF, paint: Paint?) = bitmap(bitmap, dst.left, dst.top, dst.right, dst.bottom, paint)
    override fun drawBitmap(bitmap: Bitmap, src: Rect?, dst: Rect, paint: Paint?) =
        bitmap(bitmap, dst.left.toFloat(), dst.top.toFloat(), dst.right.toFloat(), dst.bottom.toFloat(), paint)
    override fun drawBitmap(bitmap: Bitmap, matrix: Matrix, paint: Paint?) {
        val mapped = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        // The bitmap's own matrix places it first; record then applies the canvas matrix on top.
        matrix.mapRect(mapped)
        bitmap(bitmap, mapped.left, mapped.top, mapped.right, mapped.bottom, paint)
    }

    override fun drawText(text: String, x: Float, y: Float, paint: Paint) = text(text, 0, text.length, x, y, paint)
    override fun drawText(text: String, start: Int, end: Int, x: Float, y: Float, paint: Paint) = text(text, start, end, x, y, paint)
    override fun drawText(text: CharSequence, start: Int, end: Int, x: Float, y: Float, paint: Paint) = text(text, start, end, x, y, paint)
    override fun drawText(text: CharArray, index: Int, count: Int, x: Float, y: Float, paint: Paint) =
        text(String(text), index, index + count, x, y, paint)
    /**
     * Context range and direction do not change the recorded box; only start to end is measured.
     */
    override fun drawTextRun(text: CharSequence, start: Int, end: Int, contextStart: Int, contextEnd: Int, x: Float, y: Float, isRtl: Boolean, paint: Paint) =
        text(text, start, end, x, y, paint)
    override fun drawTextRun(text: CharArray, index: Int, count: Int, contextIndex: Int, contextCount: Int, x: Float, y: Float, isRtl: Boolean, paint: Paint) =
        text(String(text), index, index + count, x, y, paint)
}

/**
 * The recorder's canvas set-up, which the skeletonizer makes before its shared logging canvas. The
 * tree tells of nothing it sets up beyond being made first, so it holds nothing.
 */
class LoggingCanvasSetup
