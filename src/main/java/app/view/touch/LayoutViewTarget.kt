/*
 * Skeletonizer for LayoutContainerView built on ViewGroupProbe. It resolves the class once at
 * construction, reports it through getViewClass and keeps the base background handling.
 */
package app.view.touch

import android.view.View
import java.util.ArrayList
import androidx.appcompat.widget.SwitchCompat as LayoutContainerView

open class LayoutViewTarget : ViewGroupProbe() {
    @JvmField
    val targetClass: Class<*>?

    init {
        // Any Exception while resolving the class leaves targetClass null.
        targetClass = try {
            LayoutContainerView::class.java
        } catch (e: LinkageError) {
            null
        }
    }

    override fun getViewClass(): Class<*>? = targetClass

    /**
     * Final, so subclasses of this open class cannot replace the background collection.
     */
    final override fun addBackground(view: View, pinnables: ArrayList<Pinnable>) {
        super.addBackground(view, pinnables)
    }

}
