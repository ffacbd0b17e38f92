/*
 * Describes TextureView as view type 1 in the SURFACE category. Unlike SurfaceView, it leaves the
 * background-empty check to the base skeletonizer.
 */
package app.view.touch

import android.view.TextureView
import android.view.View
import skeleton.model.InteropCategory
import skeleton.ViewSkeletonizer

internal class TextureViewDescriptor : ViewSkeletonizer() {

    override fun getViewClass(): Class<*> = TextureView::class.java

    override fun getViewType(view: View): Int = 1

    override fun getSemanticType(view: View): InteropCategory = InteropCategory.SURFACE
}
