// Stand-in for a view framework's host view that the session recorder's DelegateViewTarget probes,
// under the made-up name the code gives it: a view group whose static ID the probe reads to load
// the class. No registry serves it and the app shows none.
package component

import android.content.Context
import android.widget.FrameLayout

open class ComponentView(context: Context) : FrameLayout(context) {
    companion object {
        @JvmField
        val ID = 0
    }
}
