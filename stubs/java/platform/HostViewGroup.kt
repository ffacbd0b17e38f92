// Stand-in for a framework's host view group that the session recorder's ThemeStyleProbe probes,
// under the made-up name the code gives it, with the static field the probe reads to load it. No
// registry serves it and the app shows none.
package platform

import android.content.Context
import android.widget.FrameLayout

open class HostViewGroup(context: Context) : FrameLayout(context) {
    companion object {
        @JvmField
        val tag = 0
    }
}
