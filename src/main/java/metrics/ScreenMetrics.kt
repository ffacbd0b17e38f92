package metrics

import android.content.res.Resources

/** The screen's density (pixels per dp), read once from the system's display metrics. */
object ScreenMetrics {
    @JvmField
    val density: Float = Resources.getSystem().displayMetrics.density
}
