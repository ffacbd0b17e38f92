package app.capture

import android.view.PixelCopy

// The window copier's parts that it names and the tree doesn't hold.

/**
 * The copier's listeners for its asynchronous copies (0 primary, 1 secondary): PixelCopy writes the
 * bitmap itself, and nothing in the tree reads the result.
 */
class PixelCopyHolder(val kind: Int) : PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(copyResult: Int) {}
}

/** A row buffer of the copier's pool, in use by one copy at a time. */
class IntArrayHolder(width: Int) {
    val array = IntArray(width)
    var inUse = false
    var lastUsed = 0L
}

/** The row buffers the copier shares between copies; it locks this list to take or free one. */
object IntArrayPool {
    val holders = ArrayList<IntArrayHolder>()
}
