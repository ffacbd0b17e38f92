package app.view.touch

import android.view.View
import androidx.appcompat.widget.FitWindowsLinearLayout

class FitWindowsInterop : ViewInteropHandlerBase() {
    override fun getViewType(view: View) = 1
    private val fitWindowsClass = try {
        // Reads a so the class is initialized while this field is built, inside the try.
        FitWindowsLinearLayout::class.java.also {
            FitWindowsLinearLayout.a
        }
    } catch (e: Exception) {
        // Null when the class can't be loaded.
        null
    }
    override fun getViewClass() = fitWindowsClass
}
