/*
 * Maps RadialTimePickerView, found by name at runtime, to view type 2. Any exception during the
 * lookup leaves the class null.
 */
package app.view.touch

import android.view.View
import skeleton.ViewGroupSkeletonizer

internal class RadialTimePickerDescriptor : ViewGroupSkeletonizer() {

    private val radialTimePickerClass: Class<*>? =
        try {
            Class.forName("android.widget.RadialTimePickerView")
        } catch (e: Exception) {
            null
        }

    override fun getViewClass(): Class<*>? = radialTimePickerClass

    override fun getViewType(view: View): Int = 2
}
