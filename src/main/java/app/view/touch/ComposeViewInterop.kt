/*
 * Handles views of a class looked up by name, null when absent, and gives each view type 1.
 */
package app.view.touch

import android.view.View
import reflection.ClassLookup

class ComposeViewInterop : ViewInteropHandler() {
    override fun getViewType(view: View) = 1
    private val composeViewClass =
        ClassLookup.forNameOrNull("androidx.compose.ui.viewinterop.ViewFactoryHolder")
    override fun getViewClass() = composeViewClass
}
