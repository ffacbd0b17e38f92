/*
 * Handles FitWindowsLinearLayout views with view type 1; the class reference falls back to null if
 * the appcompat class fails to link.
 */
package app.view.touch

import android.view.View
import androidx.appcompat.widget.FitWindowsLinearLayout

class FitWindowsInterop : ViewInteropHandlerBase() {
    override fun getViewType(view: View) = 1
    private val fitWindowsClass = try {
        FitWindowsLinearLayout::class.java
    } catch (e: LinkageError) {
        // Null when the class can't be loaded.
        null
    }
    override fun getViewClass() = fitWindowsClass
}
