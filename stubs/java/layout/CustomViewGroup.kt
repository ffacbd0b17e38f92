// Stand-in for a library's view group that the session recorder's ViewStyleProbe probes, under the
// made-up name the code gives it, with the static field the probe reads to load it. No registry
// serves it and the app shows none.
package layout

import android.content.Context
import android.widget.FrameLayout

open class CustomViewGroup(context: Context) : FrameLayout(context) {
    companion object {
        @JvmField
        val tag = 0
    }
}
