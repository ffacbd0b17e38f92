package app.view.touch

import android.view.View
import java.util.ArrayList
import layout.LayoutContainerView

open class LayoutViewTarget : ViewGroupProbe() {
    @JvmField
    val targetClass: Class<*>?

    init {
        // Reading LayoutContainerView.ID inside the try means any Exception there leaves
        // targetClass null.
        targetClass = try {
            LayoutContainerView::class.java.also { LayoutContainerView.ID }
        } catch (e: Exception) {
            null
        }
    }

    override fun getViewClass(): Class<*>? = targetClass

    /**
     * Final, so subclasses keep exactly the inherited background behaviour.
     */
    final override fun addBackground(view: View, pinnables: ArrayList<Pinnable>) {
        super.addBackground(view, pinnables)
    }

}
