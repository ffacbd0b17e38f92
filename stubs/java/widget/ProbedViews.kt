// Stand-ins for the library views that the session recorder's style probes name by made-up names
// (DialogStyleProbe, ProgressStyleProbe, ResourceStyleProbe). Each extends the class that its
// probe's base probes and holds the static field the probe reads to load it; no registry serves
// them and the app shows none.
package widget

import android.content.Context
import android.view.SurfaceView
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView

open class PopupStyledView(context: Context) : AppCompatTextView(context) {
    companion object {
        @JvmField
        val tag = 0
    }
}

open class StyledProgressView(context: Context) : ProgressBar(context) {
    companion object {
        @JvmField
        val tag = 0
    }
}

open class ResourceStyledView(context: Context) : SurfaceView(context) {
    companion object {
        @JvmField
        val attrs = IntArray(0)
    }
}
