/*
 * Describes NestedScrollView containers as view groups of type 1 whose scroll offset is the view's
 * current scrollX and scrollY.
 */
package app.view.touch

import android.graphics.Point
import android.view.View
import androidx.core.widget.NestedScrollView
import skeleton.ViewGroupSkeletonizer

class NestedScrollViewHandler : ViewGroupSkeletonizer() {
    /**
     * Null when the androidx class fails to link, and then no view matches this handler.
     */
    @JvmField
    val scrollViewClass: Class<*>? = try {
        NestedScrollView::class.java
    } catch (ex: LinkageError) {
        null
    }

    override fun getViewType(view: View): Int = 1

    override fun getViewClass(): Class<*>? = scrollViewClass

    override fun getScrollOffset(view: View): Point = Point(view.scrollX, view.scrollY)
}
