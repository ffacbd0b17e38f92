package app.capture

import android.view.PixelCopy

/**
 * **Adapter:** [PixelCopy.OnPixelCopyFinishedListener]
 */
class WindowCopyListener(
        val owner: SyncPixelCopier
) : PixelCopy.OnPixelCopyFinishedListener {

    /**
     * Runs on the copier's handler thread for every result code, failures included.
     */
    override fun onPixelCopyFinished(copyResult: Int) {
        // The result code is ignored
        owner.lock.E()
    }
}
