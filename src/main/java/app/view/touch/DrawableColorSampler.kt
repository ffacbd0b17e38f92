/*
 * Samples the colours a drawable paints and returns them as a ColorGrid. sampleColor first unwraps
 * containers and wrappers to the drawable actually in use. A ColorDrawable is read through a
 * single pixel, and a BitmapDrawable's own bitmap goes straight to FetchSource.sampleBitmap. Any
 * other drawable is drawn shrunk into a small scratch bitmap by renderToBitmap. The canvas and
 * scratch bitmaps are companion fields reused across calls, so sampling calls must not overlap.
 */
package app.view.touch

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.DrawableWrapper
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import app.graphics.ColorGrid
import app.graphics.GraphicsCounter as CommonUtils

abstract class DrawableColorSampler {

    companion object {
        @JvmField
        val sharedCanvas = SoftwareBitmapCanvas(0)

        @JvmField
        val pixelBitmap: Bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)

        @JvmField
        val generalBitmap: Bitmap = Bitmap.createBitmap(6, 6, Bitmap.Config.ARGB_8888)

        @JvmField
        val fallbackBitmap: Bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)

        /**
         * Follows the current child of a DrawableContainer and the inner drawable of a
         * DrawableWrapper recursively until neither applies. A missing child yields null, which
         * sampleColor turns into ColorGrid.EMPTY.
         */
        @JvmStatic
        fun unwrapDrawable(drawable: Drawable?): Drawable? {
            return when (drawable) {
                is DrawableContainer -> {
                    val current = drawable.current
                    current?.let { unwrapDrawable(it) }
                }
                is DrawableWrapper -> {
                    val wrapped = drawable.drawable
                    wrapped?.let { unwrapDrawable(it) }
                }
                else -> drawable
            }
        }

        @JvmStatic
        fun sampleColor(original: Drawable?, bounds: Rect): ColorGrid {
            // Counts each call, and the finally block adds its elapsed nanoseconds to
            // GraphicsCounter, including early returns and thrown exceptions.
            CommonUtils.retryCount++
            val startTime = System.nanoTime()
            try {
                val target = unwrapDrawable(original) ?: return ColorGrid.EMPTY

                if (target is ColorDrawable) {
                    val bmp = pixelBitmap
                    // Clears the pixel to transparent first, so a drawable that paints nothing
                    // reads as 0 rather than as the previous sample.
                    bmp.setPixel(0, 0, 0)
                    val canvas = sharedCanvas
                    canvas.setBitmap(bmp)
                    val savedCount = canvas.save()
                    val clip = target.bounds
                    // Shifts by the drawable's own bounds, not by the bounds argument, so its
                    // top-left corner lands on pixel (0,0).
                    canvas.translate((-clip.left).toFloat(), (-clip.top).toFloat())
                    target.draw(canvas)
                    canvas.restoreToCount(savedCount)
                    return ColorGrid(bmp.getPixel(0, 0))
                }

                if (target is BitmapDrawable) {
                    val bitmap = target.bitmap ?: return ColorGrid.EMPTY
                    return FetchSource.sampleBitmap(bitmap, 0, 0, target.paint, true, 30)
                }

                // True for a GradientDrawable, or for a LayerDrawable whose layers are all masks
                // or gradients; an empty LayerDrawable also counts. The result is passed on as
                // possiblyAntiAliased.
                val isSimpleGradient = when (target) {
                    is GradientDrawable -> true
                    is LayerDrawable -> {
                        (0 until target.numberOfLayers).all { i ->
                            target.getId(i) == android.R.id.mask || target.getDrawable(i) is GradientDrawable
                        }
                    }
                    else -> false
                }

                var result = renderToBitmap(target, bounds, generalBitmap, isSimpleGradient)
                // A fully transparent sample is retried on the larger bitmap.
                val allZeroAlpha = result.colors.none { Color.alpha(it) != 0 }
                // none() is also true for an empty colour list, so an empty sample triggers the
                // 10x10 retry as well.
                if (allZeroAlpha) {
                    result = renderToBitmap(target, bounds, fallbackBitmap, isSimpleGradient)
                }
                return result
            } finally {
                CommonUtils.maxSizeBytes += System.nanoTime() - startTime
            }
        }

        // Draws the drawable scaled to the bitmap, keeping the aspect ratio of the bounds.
        @JvmStatic
        fun renderToBitmap(drawable: Drawable, bounds: Rect, bitmap: Bitmap, possiblyAntiAliased: Boolean): ColorGrid {
            // Only the width is read, so the bitmap is taken to be square. With the 6x6 bitmap and
            // 200x100 bounds, height = 6 / 200 * 100 = 3, both scales are 0.03, and a 6x3 region
            // is sampled. With 1000x1 bounds, height is 0.006 and is clamped to 1, which makes
            // scaleY 1, so the aspect ratio is no longer kept.
            val maxDim = bitmap.width
            var height = maxDim.toFloat()
            var width = maxDim.toFloat()
            val clipWidth = bounds.width()
            val clipHeight = bounds.height()
            if (clipWidth > clipHeight) {
                height = maxDim.toFloat() / clipWidth * clipHeight
                if (height < 1.0f) height = 1.0f
            } else {
                width = maxDim.toFloat() / clipHeight * clipWidth
                if (width < 1.0f) width = 1.0f
            }

            val scaleX = width / clipWidth
            val scaleY = height / clipHeight
            // Erased to transparent so that pixels outside the drawn area don't keep colour from
            // an earlier render.
            bitmap.eraseColor(0)
            val canvas = sharedCanvas
            val savedCount = canvas.save()
            canvas.setBitmap(bitmap)
            canvas.scale(scaleX, scaleY)
            canvas.translate((-bounds.left).toFloat(), (-bounds.top).toFloat())
            drawable.draw(canvas)
            canvas.restoreToCount(savedCount)
            return FetchSource.sampleBitmap(bitmap, width.toInt(), height.toInt(), null, possiblyAntiAliased, 102)
        }
    }
}
