/*
 * Builds a value from one argument, with the branch fixed by kind. Kind 0 treats the argument as a
 * Context and builds an AttributionIconView with a drawable and wrap-content layout params. Any
 * other kind casts the argument to D7.b_2 and returns r9.C_2.a. The companion holds one shared
 * instance for kind 0 and one for kind 1.
 */
package app.attribution

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

class AttributionViewFactory(val kind: Int) : F9.c_2 {

    override operator fun invoke(o: Any?): Any {
        when (kind) {
            0 -> {
                val context = o as Context
                val view = AttributionIconView(context, null, 0)
                val resources = view.resources
                // The drawable is loaded with a null theme, and the image is set only when a
                // drawable comes back.
                val drawable = resources.getDrawable(2131231067, null)
                if (drawable != null) {
                    view.setImageDrawable(drawable)
                }
                view.layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                return view
            }
            else -> {
                // For any argument that is not a D7.b_2, this cast throws ClassCastException
                // before the fixed value is returned.
                o as D7.b_2
                return r9.C_2.a
            }
        }
    }

    companion object {
        val buttonFactory: AttributionViewFactory = AttributionViewFactory(0)
        val settingsFactory: AttributionViewFactory = AttributionViewFactory(1)
    }
}
