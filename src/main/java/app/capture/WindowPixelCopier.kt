/*
 * Copies a view's window surface into a bitmap with PixelCopy, and each instance gets its own
 * HandlerThread to receive the results. copyView reads the mSurface field of the view's parent and
 * takes a source margin from a popup's surface insets or from the view's elevation. It then calls
 * requestPixelCopy, which subclasses may override. After a successful copy of a view whose top
 * lies above its window, the rows are shifted down using row arrays borrowed from the shared
 * IntArrayPool.
 */
package app.capture

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.os.Handler
import android.os.HandlerThread
import android.view.PixelCopy
import android.view.Surface
import android.view.View
import android.view.WindowManager
import android.util.Log
import skeleton.model.ViewDescription
import app.model.WindowDescription
import app.reflection.getFieldValue
import app.support2.ClassLookup
import kotlin.math.ceil

open class WindowPixelCopier {

    companion object {

        /** Type:: `android.view.View` */
        val popupDecorClass: Class<*>? = ClassLookup.find(
            "android.widget.PopupWindow\$PopupDecorView")

        const val DEFAULT_MODE = 0
    }

    /**
     * Every copyView call reuses this one scratch rect, so calls on the same instance must not run
     * on two threads at once.
     */
    val tmpRect = Rect()

    val handler: Handler
    val primaryHolder: PixelCopyHolder
    val secondaryHolder: PixelCopyHolder

    init {
        val thread = HandlerThread("PixelCopier")
        thread.start()
        handler = Handler(thread.looper)
        primaryHolder = PixelCopyHolder(0)
        secondaryHolder = PixelCopyHolder(1)
    }

    @Suppress("NestedBlockDepth")
    fun copyView(
        targetView: View,
        windowDescription: WindowDescription,
        viewDescription: ViewDescription,
        outBitmap: Bitmap) {
        val surface = try {
            val parent = targetView.parent
            // A view with no parent gives a null surface, and then copyView does nothing to the
            // bitmap.
            if (parent != null) parent.getFieldValue("mSurface") as Surface? else null
        } catch (e: NoSuchFieldException) {
            Log.d("ImageCopy26", "copyWindow", e)
            return
        }

        val margin: Int
        // A popup decor view gets its margin from its surface insets; missing params, params that
        // are not window params, or text that cannot be parsed all give 0.
        if (targetView.javaClass == popupDecorClass) {
            // The first value of "surfaceInsets=Rect(" in the layout params' text
            margin =
                targetView.layoutParams?.let { layoutParams ->
                    if (layoutParams is WindowManager.LayoutParams) layoutParams else null
                }?.let { windowLayout ->
                    val layoutInString = windowLayout.toString()
                    val indexOfInsets = layoutInString.indexOf("surfaceInsets=")
                    if (indexOfInsets != -1) {
                        val indexOfComma = layoutInString.indexOf(',', indexOfInsets)
                        if (indexOfComma != -1) {
                            layoutInString.substring(indexOfInsets + 19, indexOfComma).toIntOrNull()
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } ?: 0
        } else {
            val elevation = targetView.z
            // Other views reserve twice their elevation, rounded up: z 4.2 gives ceil(8.4) = 9
            // pixels.
            margin = ceil(elevation  * 2).toInt()
        }

        // For example, margin 9 and a 100x50 view give the source rect (9, 9, 109, 59).
        tmpRect.set(margin, margin, margin + targetView.width, margin + targetView.height)
        if (surface != null && surface.isValid) {
            if (requestPixelCopy(surface, tmpRect, outBitmap)) {
                /*
                 * When the view starts above its window, the rows are shifted down
                 * by that distance using a pooled row buffer.
                 */
                val marginTop = viewDescription.bounds.top
                if (marginTop < 0) {
                    val offset = -marginTop
                    val width = outBitmap.width
                    // Under the pool lock, this takes an idle array whose length equals the bitmap
                    // width, or adds a new one, and marks it in use.
                    val rowPixels = synchronized(IntArrayPool.holders) {
                        val cachedArrays = IntArrayPool.holders
                            .firstOrNull { !it.inUse && it.array.size == width }
                            ?: IntArrayHolder(width).also { IntArrayPool.holders.add(it) }
                        cachedArrays.lastUsed = System.currentTimeMillis()
                        cachedArrays.inUse = true
                        cachedArrays.array
                    }
                    // Bottom-up, so no row is overwritten before it is read
                    for (y in (0 until (outBitmap.height - offset)).reversed()) {
                        outBitmap.getPixels(rowPixels, 0, outBitmap.width, 0, y, outBitmap.width, 1)
                        outBitmap.setPixels(rowPixels, 0, outBitmap.width, 0, y + offset, outBitmap.width, 1)
                    }
                    // Back under the lock, the borrowed array is released, and idle arrays unused
                    // for more than 10 seconds are dropped.
                    val gracePeriodMillis = System.currentTimeMillis() - 10000
                    synchronized(IntArrayPool.holders) {
                        val iterator = IntArrayPool.holders.iterator()
                        while (iterator.hasNext()) {
                            val arrayToCommit = iterator.next()
                            if (arrayToCommit.array === rowPixels) { arrayToCommit.inUse = false } else if (!arrayToCommit.inUse && arrayToCommit.lastUsed < gracePeriodMillis) {
                                iterator.remove()
                            }
                        }
                    }
                    return
                }
            } else {
                // A rejected request clears the bitmap to transparent; a missing or invalid
                // surface leaves it unchanged.
                outBitmap.eraseColor(Color.TRANSPARENT)
            }
        }
    }

    /**
     * The base version returns once the request is queued, and the result goes to secondaryHolder
     * on the handler thread.
     */
    open fun requestPixelCopy(surface: Surface, srcRect: Rect, outBitmap: Bitmap): Boolean {
        return try {
            PixelCopy.request(surface, srcRect, outBitmap, secondaryHolder, handler)
            true
        } catch (e: IllegalArgumentException) {
            /* Surface is not valid! */
            false
        }
    }
}
