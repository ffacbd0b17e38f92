/*
 * Describes SurfaceView as view type 1 in the SURFACE category, with a background that is never
 * treated as empty. Subclasses may override the class and category but not the type or the
 * background answer.
 */
package app.view.touch

import android.view.SurfaceView
import android.view.View
import skeleton.model.InteropCategory
import skeleton.ViewSkeletonizer

internal open class SurfaceViewDescriptor : ViewSkeletonizer() {
    override fun getViewClass(): Class<*> = SurfaceView::class.java

    final override fun getViewType(view: View): Int = 1

    override fun getSemanticType(view: View): InteropCategory = InteropCategory.SURFACE

    final override fun isBackgroundEmpty(view: View): Boolean = false
}
