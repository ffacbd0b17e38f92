/*
 * Replaces the base request with one that reports to a WindowCopyListener on the inherited
 * handler. Before each request it sets the lock's CountDownSignal count to 1, and it calls
 * lock.F() only when the request was accepted. A rejected surface returns false with no further
 * use of the lock.
 */
package app.capture

import android.graphics.Bitmap
import android.graphics.Rect
import android.view.PixelCopy
import android.view.Surface
import app.sync.CountDownSignal
import io.sentry.util.l_2

class SyncPixelCopier : WindowPixelCopier() {

    val listener = WindowCopyListener(this)

    val lock = l_2(false, 8)

    override fun requestPixelCopy(surface: Surface, srcRect: Rect, outBitmap: Bitmap): Boolean {
        val lock = this.lock
        (lock.b as CountDownSignal).setCount(1)
        val copied = try {
            PixelCopy.request(surface, srcRect, outBitmap, listener, handler)
            true
        } catch (e: IllegalArgumentException) {
            // Do nothing. Surface is not valid!
            false
        }
        // Waits for the listener before returning
        if (copied) lock.F()
        return copied
    }
}
