/*
 * Maps ConstraintLayout views to view type 1 for the group skeletonizer. The class is null when
 * the ConstraintLayout library cannot be linked at runtime.
 */
package app.view.touch

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import skeleton.ViewGroupSkeletonizer

class ConstraintLayoutDescriptor : ViewGroupSkeletonizer() {
    private val constraintLayoutClass: Class<ConstraintLayout>? =
        try {
            ConstraintLayout::class.java
        } catch (e: LinkageError) {
            null
        }

    override fun getViewClass(): Class<*>? = constraintLayoutClass

    override fun getViewType(view: View): Int = 1
}
