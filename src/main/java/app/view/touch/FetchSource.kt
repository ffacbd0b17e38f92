package app.view.touch

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import app.graphics.ColorGrid
import kotlin.math.abs
import kotlin.math.min

/** Reads the colours of a bitmap for a draw node. */
object FetchSource {
    private const val MAX_CELLS = 6

    private val filterPaint = Paint(Paint.FILTER_BITMAP_FLAG)

    /**
     * The colours of the bitmap's top-left [width] x [height] pixels (0 for its whole width or
     * height), drawn through [paint] and scaled down to at most six by six cells. Where the edges
     * may be anti-aliased, a cell ring around a grid of three or more is left out. When every
     * colour lies within [tolerance] of the first on each channel, the result is that one colour.
     */
    @JvmStatic
    fun sampleBitmap(bitmap: Bitmap, width: Int, height: Int, paint: Paint?, possiblyAntiAliased: Boolean, tolerance: Int): ColorGrid {
        val sourceWidth = if (width > 0) min(width, bitmap.width) else bitmap.width
        val sourceHeight = if (height > 0) min(height, bitmap.height) else bitmap.height
        if (sourceWidth <= 0 || sourceHeight <= 0) return ColorGrid.EMPTY
        val cellsX = min(sourceWidth, MAX_CELLS)
        val cellsY = min(sourceHeight, MAX_CELLS)
        val cells = Bitmap.createBitmap(cellsX, cellsY, Bitmap.Config.ARGB_8888)
        Canvas(cells).drawBitmap(
            SoftwareBitmapCanvas.ensureSoftwareBitmap(bitmap),
            Rect(0, 0, sourceWidth, sourceHeight),
            Rect(0, 0, cellsX, cellsY),
            paint ?: filterPaint,
        )
        val skipX = if (possiblyAntiAliased && cellsX >= 3) 1 else 0
        val skipY = if (possiblyAntiAliased && cellsY >= 3) 1 else 0
        val gridWidth = cellsX - 2 * skipX
        val gridHeight = cellsY - 2 * skipY
        val colors = IntArray(gridWidth * gridHeight)
        cells.getPixels(colors, 0, gridWidth, skipX, skipY, gridWidth, gridHeight)
        cells.recycle()
        val first = colors[0]
        val uniform = colors.all {
            abs(Color.alpha(it) - Color.alpha(first)) <= tolerance && abs(Color.red(it) - Color.red(first)) <= tolerance &&
                abs(Color.green(it) - Color.green(first)) <= tolerance && abs(Color.blue(it) - Color.blue(first)) <= tolerance
        }
        return if (uniform) ColorGrid(first) else ColorGrid(gridWidth, gridHeight, *colors)
    }
}
