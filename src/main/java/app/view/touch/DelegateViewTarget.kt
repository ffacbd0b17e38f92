/*
 * Skeletonizer for ComponentView that gives every matching view type 1. Reading ComponentView.ID
 * forces the class to initialize, so any Exception there leaves targetClass, and so getViewClass,
 * null.
 */
package app.view.touch

import android.view.View
import component.ComponentView
import skeleton.ViewGroupSkeletonizer

class DelegateViewTarget : ViewGroupSkeletonizer() {
    @JvmField
    val targetClass: Class<*>?

    init {
        targetClass =  try {
            ComponentView::class.java.also {
                ComponentView.ID
            }
        } catch (e: Exception) {
            null
        }
    }

    override fun getViewClass(): Class<*>? = targetClass
    override fun getViewType(view: View): Int = 1

}
