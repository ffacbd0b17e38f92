package app.ui2

import android.graphics.Bitmap
import android.view.View
import androidx.core.view.drawToBitmap

/** Measures the view at its natural size, lays it out and draws it into a bitmap (a detached marker view). */
fun View.renderToBitmap(): Bitmap {
    val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    measure(unspecified, unspecified)
    layout(0, 0, measuredWidth, measuredHeight)
    return drawToBitmap()
}
