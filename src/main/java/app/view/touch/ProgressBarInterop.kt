/*
 * Turns a ProgressBar into draw nodes. After the base background it adds either the indeterminate
 * drawable as one node or the recorded draw commands of the progress drawable, each shifted by the
 * padding. The background counts as empty only when the base agrees and neither drawable is
 * non-static.
 */
package app.view.touch

import android.view.View
import android.widget.ProgressBar
import skeleton.model.DrawNode
import skeleton.model.InteropCategory
import skeleton.ViewSkeletonizer

open class ProgressBarInterop : ViewSkeletonizer() {
    override fun getViewType(view: View) = 1
    private val recorder = LoggingCanvas()
    private val viewClass: Class<*> = ProgressBar::class.java
    override fun getViewClass() = viewClass

    override fun addBackground(view: View, children: ArrayList<DrawNode>) {
        super.addBackground(view, children)

        if (view is ProgressBar) {
            val drawable = if (view.isIndeterminate) {
                // A missing drawable ends the method after the base background has already been
                // added.
                view.indeterminateDrawable ?: return
            } else {
                view.progressDrawable ?: return
            }

            if (view.isIndeterminate) {
                val node = DrawableInfoUtils.createDrawableInfo(drawable, null)
                if (node != null) {
                    node.rect.offset(view.paddingLeft, view.paddingTop)
                    children.add(node)
                }
            } else {
                // The recorder is shared across calls, so its state is saved here and restored
                // before the commands are read.
                val saveCount = recorder.save()
                // Mirror the drawing for right-to-left layouts.
                if (view.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    // Mirrors within the padded content width.
                    recorder.translate((view.width - view.paddingLeft - view.paddingRight).toFloat(), 0f)
                    recorder.scale(-1f, 1f)
                }
                recorder.clipRect(drawable.bounds)
                drawable.draw(recorder)
                recorder.restoreToCount(saveCount)
                val nodes = recorder.commands
                for (node in nodes) {
                    node.rect.offset(view.paddingLeft, view.paddingTop)
                    children.add(node)
                }
                // Clearing the recorded commands keeps them from being added again on the next
                // call.
                nodes.clear()
            }
        }
    }

    final override fun isBackgroundEmpty(view: View) = super.isBackgroundEmpty(view) && run {
        // A view that is not a ProgressBar never counts as empty.
        if (view !is ProgressBar) return@run false

        val indeterminateDrawable = view.indeterminateDrawable
        if (indeterminateDrawable != null &&
            !DrawableInfoUtils.isStaticDrawable(indeterminateDrawable)
        ) return@run false

        val progressDrawable = view.progressDrawable
        if (progressDrawable != null &&
            !DrawableInfoUtils.isStaticDrawable(progressDrawable)
        ) return@run false

        return@run true
    }

    override fun getSemanticType(view: View) = when {
        // Only an indeterminate ProgressBar is a spinning wheel; any other view, ProgressBar or
        // not, reports PROGRESS.
        view !is ProgressBar || !view.isIndeterminate -> InteropCategory.PROGRESS
        else -> InteropCategory.SPINNING_WHEEL
    }

}
