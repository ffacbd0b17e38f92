/*
 * Describes the androidx ViewPager, found by name and null if the lookup throws. Its own scroll
 * position serves as the offset because a pager moves between pages by scrolling itself.
 */
package app.view.touch

import android.graphics.Point
import android.view.View
import skeleton.ViewGroupSkeletonizer

internal class ViewPagerDescriptor : ViewGroupSkeletonizer() {

    private val viewPagerClass: Class<*>? =
        try {
            Class.forName("androidx.viewpager.widget.ViewPager")
        } catch (e: Exception) {
            null
        }

    override fun getViewClass(): Class<*>? = viewPagerClass

    override fun getScrollOffset(view: View): Point = Point(view.scrollX, view.scrollY)
}
