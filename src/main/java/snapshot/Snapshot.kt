package snapshot

import android.graphics.Bitmap

/** A bitmap taken for the view with the id [aid]. */
class Snapshot(val aid: Long, val bitmap: Bitmap)
