/*
 * A canvas that adjusts how bitmaps and acceleration are handled. In mode 0, every bitmap draw
 * override swaps in a software copy of a hardware bitmap. In any other mode, the bitmap passes
 * through unchanged. The acceleration report changes only in mode 1, so mode 0 keeps the base
 * answer and mode 1 draws hardware bitmaps as given.
 */
package app.view.touch

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF

// Mode 0 draws hardware bitmaps through software copies; mode 1 reports hardware acceleration.
class SoftwareBitmapCanvas(private val mode: Int) : Canvas() {
    override fun drawBitmap(bitmap: Bitmap, matrix: Matrix, paint: Paint?) {
        when (mode) {
            0 -> super.drawBitmap(ensureSoftwareBitmap(bitmap), matrix, paint)
            else -> super.drawBitmap(bitmap, matrix, paint)
        }
    }

    /**
     * Mesh draws get the same mode 0 software copy as the drawBitmap overloads.
     */
    override fun drawBitmapMesh(bitmap: Bitmap, meshWidth: Int, meshHeight: Int, verts: FloatArray, vertOffset: Int, colors: IntArray?, colorOffset: Int, paint: Paint?) {
        when (mode) {
            0 -> super.drawBitmapMesh(ensureSoftwareBitmap(bitmap), meshWidth, meshHeight, verts, vertOffset, colors, colorOffset, paint)
            else -> super.drawBitmapMesh(bitmap, meshWidth, meshHeight, verts, vertOffset, colors, colorOffset, paint)
        }
    }

    override fun drawBitmap(bitmap: Bitmap, left: Float, top: Float, paint: Paint?) {
        when (mode) {
            0 -> super.drawBitmap(ensureSoftwareBitmap(bitmap), left, top, paint)
            else -> super.drawBitmap(bitmap, left, top, paint)
        }
    }

    override fun drawBitmap(bitmap: Bitmap, src: Rect?, dst: Rect, paint: Paint?) {
        when (mode) {
            0 -> super.drawBitmap(ensureSoftwareBitmap(bitmap), src, dst, paint)
            else -> super.drawBitmap(bitmap, src, dst, paint)
        }
    }

    override fun drawBitmap(bitmap: Bitmap, src: Rect?, dst: RectF, paint: Paint?) {
        when (mode) {
            0 -> super.drawBitmap(ensureSoftwareBitmap(bitmap), src, dst, paint)
            else -> super.drawBitmap(bitmap, src, dst, paint)
        }
    }

    /**
     * Mode 1 reports true whatever the canvas is backed by. Every other mode, including 0, defers
     * to the base Canvas.
     */
    override fun isHardwareAccelerated(): Boolean {
        when (mode) {
            1 -> return true
            else -> return super.isHardwareAccelerated()
        }
    }

    companion object {
        /**
         * Returns the input unchanged unless its config is HARDWARE. In that case it makes a new
         * immutable ARGB_8888 copy. Nothing caches the copy, so each draw of the same hardware
         * bitmap copies it again.
         */
        fun ensureSoftwareBitmap(bitmap: Bitmap): Bitmap {
            var bitmap = bitmap
            if (bitmap.getConfig() == Bitmap.Config.HARDWARE) {
                bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false)
            }
            return bitmap
        }
    }
}
