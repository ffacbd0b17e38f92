/*
 * Skeletonizer probe for CollapsingToolbarLayout built on FrameLayoutProbe. It resolves the view
 * class once at construction and reports it through getViewClass. Foreground collection and child
 * skeleton building go to the base class unchanged.
 */
package app.view.touch

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import com.google.android.material.appbar.CollapsingToolbarLayout
import java.util.ArrayList
import skeleton.ViewRectAdapter
import skeleton.model.ViewDescription

class CollapsingToolbarTarget : FrameLayoutProbe() {
    @JvmField
    val targetClass: Class<*>?

    init {
        RecordingCanvas()
        // The class reference sits inside the try, so any Exception while resolving it leaves
        // targetClass null.
        targetClass = try {
            CollapsingToolbarLayout::class.java
        } catch (e: LinkageError) {
            null
        }
    }

    /**
     * Returns the class resolved in init, or null when resolving it failed.
     */
    override fun getViewClass(): Class<*>? = targetClass

    /**
     * Only forwards to FrameLayoutProbe, so behaviour matches the base class.
     */
    override fun addForeground(view: View, pinnables:ArrayList<Pinnable>) {
        super.addForeground(view, pinnables)
    }

    override fun createChildSkeleton(
        view: ViewGroup,
        foreground: View,
        buffer: Rect,
        destRect: Rect,
        scaleX: Float,
        scaleY: Float,
        extractor: ViewRectAdapter
    ): ViewDescription {
        return super.createChildSkeleton(view, foreground, buffer, destRect, scaleX, scaleY, extractor)
    }
}
