/*
 * Builds a skeleton draw node for an ImageView. For each ImageView.ScaleType it works out where
 * the drawable lands inside the view (contentBounds) and which part of the drawable shows there
 * (drawableBounds). addBackground first lets ViewSkeletonizer add its own entries, then clips the
 * content box to the view and samples the visible part of the drawable into a colour grid. It
 * appends a DrawNode only if the grid holds a colour that is not nearly transparent. The three
 * Rect fields are scratch space rewritten on every call, and clickable images are reported as
 * buttons.
 */
package app.view.touch

import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import android.widget.ImageView
import app.graphics.ColorGrid as DrawData
import java.util.ArrayList
import skeleton.model.DrawNode
import skeleton.model.InteropCategory
import skeleton.ViewSkeletonizer

open class ImageViewTarget : ViewSkeletonizer() {
    /**
     * The ImageView class this skeletonizer serves; subclasses of this open class inherit it
     * unless they override getViewClass.
     */
    @JvmField
    val viewClass: Class<*> = ImageView::class.java
    /**
     * Every view handled here gets type 1; final, so subclasses cannot change it.
     */
    final override fun getViewType(view: View): Int = 1
    override fun getViewClass(): Class<*> = viewClass

    /**
     * Where the drawable is drawn, in view coordinates, after scaling; each scale-type branch
     * rewrites it, and intersect later clips it in place.
     */
    @JvmField
    val contentBounds = Rect()
    /**
     * Only right and bottom are set per call; left and top keep the zero from construction, so
     * this is always the view's own 0,0,width,height box.
     */
    @JvmField
    val clipBounds = Rect()
    /**
     * The region of the drawable, in its intrinsic pixels, that is visible and gets
     * colour-sampled.
     */
    @JvmField
    val drawableBounds = Rect()

    /**
     * Returns early with only the base class entries when the view is not an ImageView or has no
     * drawable.
     */
    final override fun addBackground(view: View, pinnables: ArrayList<Pinnable>) {
        super.addBackground(view, pinnables)
        if (view !is ImageView) return
        val drawable = view.drawable ?: return
        val scaleType = view.scaleType

        val drawableRect = drawableBounds
        val matrixRect = contentBounds

        // Each branch sizes the drawable from intrinsicWidth and intrinsicHeight and falls back to
        // its bounds when a size is -1. All branches but CENTER work in the padded area availW x
        // availH. A null scale type is treated as FIT_CENTER.
        when (scaleType) {
            null, ImageView.ScaleType.FIT_CENTER -> {
                val intrinsicW: Int
                val intrinsicH: Int
                if (drawable.intrinsicWidth == -1) intrinsicW = drawable.bounds.width()
                else intrinsicW = drawable.intrinsicWidth
                if (drawable.intrinsicHeight == -1) intrinsicH = drawable.bounds.height()
                else intrinsicH = drawable.intrinsicHeight

                val availW = view.width - view.paddingLeft - view.paddingRight
                val availH = view.height - view.paddingTop - view.paddingBottom

                val displayW: Int
                val displayH: Int
                val imgWf = intrinsicW.toFloat()
                val imgHf = intrinsicH.toFloat()

                // Fits by aspect ratio: the width the full available height would give is compared
                // with availW, and vice versa, keeping the smaller. Example: 200x100 available,
                // 50x50 drawable: fittedH=100<200 gives displayW 100, and fittedW=200 is not below
                // 100, so displayH is 100; the box runs from pad+50 to pad+150.
                val fittedH = (availH / imgHf * imgWf).toInt()
                displayW = if (fittedH < availW) fittedH else availW
                val fittedW = (availW / imgWf * imgHf).toInt()
                displayH = if (fittedW < availH) fittedW else availH

                matrixRect.left = view.paddingLeft + (availW - displayW) / 2
                matrixRect.top = view.paddingTop + (availH - displayH) / 2
                matrixRect.right = view.paddingLeft + (displayW + availW) / 2
                matrixRect.bottom = view.paddingTop + (availH + displayH) / 2

                drawableRect.left = 0
                drawableRect.top = 0
                drawableRect.right = intrinsicW
                drawableRect.bottom = intrinsicH
            }
            // Same aspect fit as FIT_CENTER, but anchored at the top-left corner of the padded
            // area instead of centred.
            ImageView.ScaleType.FIT_START -> {
                val intrinsicW = if (drawable.intrinsicWidth == -1) drawable.bounds.width() else drawable.intrinsicWidth
                val intrinsicH = if (drawable.intrinsicHeight == -1) drawable.bounds.height() else drawable.intrinsicHeight
                val availW = view.width - view.paddingLeft - view.paddingRight
                val availH = view.height - view.paddingTop - view.paddingBottom

                val scaleW = availW.toFloat() / intrinsicW
                val scaleH = availH.toFloat() / intrinsicH

                val scaledW = (intrinsicW * scaleH).toInt()
                val displayW = if (scaledW < availW) scaledW else availW
                val scaledH = (intrinsicH * scaleW).toInt()
                val displayH = if (scaledH < availH) scaledH else availH

                matrixRect.left = view.paddingLeft
                matrixRect.top = view.paddingTop
                matrixRect.right = view.paddingLeft + displayW
                matrixRect.bottom = view.paddingTop + displayH

                drawableRect.left = 0
                drawableRect.top = 0
                drawableRect.right = intrinsicW
                drawableRect.bottom = intrinsicH
            }
            ImageView.ScaleType.FIT_END -> {
                val intrinsicW: Int
                val intrinsicH: Int
                if (drawable.intrinsicWidth == -1) intrinsicW = drawable.bounds.width()
                else intrinsicW = drawable.intrinsicWidth
                if (drawable.intrinsicHeight == -1) intrinsicH = drawable.bounds.height()
                else intrinsicH = drawable.intrinsicHeight

                val availW = view.width - view.paddingLeft - view.paddingRight
                val availH = view.height - view.paddingTop - view.paddingBottom

                val imgWf = intrinsicW.toFloat()
                val imgHf = intrinsicH.toFloat()

                val fittedH = (availH / imgHf * imgWf).toInt()
                val displayW = if (fittedH < availW) fittedH else availW
                val fittedW = (availW / imgWf * imgHf).toInt()
                val displayH = if (fittedW < availH) fittedW else availH

                // Aligned to the bottom-right corner of the padded area
                matrixRect.left = view.paddingLeft + availW - displayW
                matrixRect.top = view.paddingTop + availH - displayH
                // Right and bottom come straight from the padded edges; the box is still displayW
                // wide because left was computed as paddingLeft + availW - displayW.
                matrixRect.right = view.width - view.paddingRight
                matrixRect.bottom = view.height - view.paddingBottom

                drawableRect.left = 0
                drawableRect.top = 0
                drawableRect.right = intrinsicW
                drawableRect.bottom = intrinsicH
            }
            // Scales so the drawable covers the whole padded area. The crop size is the larger of
            // the two aspect-scaled sizes, so the box can reach past the view on one axis, and
            // drawableBounds shrinks to the part that stays on screen.
            ImageView.ScaleType.CENTER_CROP -> {
                val intrinsicW: Int
                val intrinsicH: Int
                if (drawable.intrinsicWidth == -1) intrinsicW = drawable.bounds.width()
                else intrinsicW = drawable.intrinsicWidth
                if (drawable.intrinsicHeight == -1) intrinsicH = drawable.bounds.height()
                else intrinsicH = drawable.intrinsicHeight

                val availW = view.width - view.paddingLeft - view.paddingRight
                val availH = view.height - view.paddingTop - view.paddingBottom

                val scaleW = availW.toFloat() / intrinsicW
                val scaleH = availH.toFloat() / intrinsicH

                val cropW: Int
                val cropH: Int
                val imgWf = intrinsicW.toFloat()
                val imgHf = intrinsicH.toFloat()

                val wScaledH = (imgWf * scaleH).toInt()
                cropW = if (wScaledH > availW) wScaledH else availW
                val hScaledW = (imgHf * scaleW).toInt()
                cropH = if (hScaledW > availH) hScaledW else availH

                // Dividing the off-screen overhang by the applied scale, the larger of scaleW and
                // scaleH, turns it back into drawable pixels.
                val invScale = 1.0f / maxOf(scaleW, scaleH)
                matrixRect.left = view.paddingLeft + (availW - cropW) / 2
                matrixRect.top = view.paddingTop + (availH - cropH) / 2
                matrixRect.right = view.paddingLeft + (availW + cropW) / 2
                matrixRect.bottom = view.paddingTop + (availH + cropH) / 2

                // Only negative overhang counts; an edge inside the view crops nothing. Example: a
                // 100x100 view without padding and a 200x100 drawable: scaleH=1 wins, cropW=200,
                // the box runs -50..150, and dxLeft=-50 and dxRight=150-200=-50.
                val dxLeft = if (matrixRect.left > 0) 0f else matrixRect.left.toFloat()
                val dyTop = if (matrixRect.top > 0) 0f else matrixRect.top.toFloat()
                val dxRight = if (matrixRect.right - cropW > 0) 0f else (matrixRect.right - cropW).toFloat()
                val dyBottom = if (matrixRect.bottom - cropH > 0) 0f else (matrixRect.bottom - cropH).toFloat()

                // Adds 0.5, then truncates toward zero: -50+0.5=-49.5 becomes -49, so left is 49
                // and right is 200-49=151, about the centre 100 pixels of the drawable. intersect
                // later clips the box itself to the view.
                drawableRect.left = -((dxLeft * invScale + 0.5f).toInt())
                drawableRect.top = -((dyTop * invScale + 0.5f).toInt())
                drawableRect.right = intrinsicW + ((dxRight * invScale + 0.5f).toInt())
                drawableRect.bottom = intrinsicH + ((dyBottom * invScale + 0.5f).toInt())
            }
            // Draws the drawable unscaled and centred in the whole view, ignoring padding; a
            // drawable larger than the view is cut down to the view size.
            ImageView.ScaleType.CENTER -> {
                val intrinsicW: Int
                val intrinsicH: Int
                if (drawable.intrinsicWidth == -1) intrinsicW = drawable.bounds.width()
                else intrinsicW = drawable.intrinsicWidth
                if (drawable.intrinsicHeight == -1) intrinsicH = drawable.bounds.height()
                else intrinsicH = drawable.intrinsicHeight

                val displayW = if (intrinsicW < view.width) intrinsicW else view.width
                val displayH = if (intrinsicH < view.height) intrinsicH else view.height

                matrixRect.left = (view.width - displayW) / 2
                matrixRect.top = (view.height - displayH) / 2
                matrixRect.right = (view.width + displayW) / 2
                matrixRect.bottom = (view.height + displayH) / 2

                // Visible part of the unscaled drawable, clamped to its size
                val srcLeft = (intrinsicW - view.width) / 2
                val srcTop = (intrinsicH - view.height) / 2
                val srcRight = (view.width + intrinsicW) / 2
                val srcBottom = (view.height + intrinsicH) / 2

                // Example: a 300x50 drawable in a 100x100 view gives the box 0,25,100,75. The
                // source runs 100..200 across, its top -25 clamps to 0 and its bottom 75 clamps to
                // 50.
                drawableRect.left = if (srcLeft < 0) 0 else srcLeft
                drawableRect.top = if (srcTop < 0) 0 else srcTop
                drawableRect.right = if (srcRight <= intrinsicW) srcRight else intrinsicW
                drawableRect.bottom = if (srcBottom <= intrinsicH) srcBottom else intrinsicH
            }
            // Like FIT_CENTER, but each displayed size is also capped at the drawable's intrinsic
            // size, so a small drawable keeps its own size instead of being enlarged.
            ImageView.ScaleType.CENTER_INSIDE -> {
                val intrinsicW: Int
                val intrinsicH: Int
                if (drawable.intrinsicWidth == -1) intrinsicW = drawable.bounds.width()
                else intrinsicW = drawable.intrinsicWidth
                if (drawable.intrinsicHeight == -1) intrinsicH = drawable.bounds.height()
                else intrinsicH = drawable.intrinsicHeight

                val availW = view.width - view.paddingLeft - view.paddingRight
                val availH = view.height - view.paddingTop - view.paddingBottom

                val displayW: Int
                val displayH: Int
                val imgWf = intrinsicW.toFloat()
                val imgHf = intrinsicH.toFloat()

                val fittedH = (availH / imgHf * imgWf).toInt()
                val dispW = if (fittedH < availW) fittedH else availW
                displayW = if (dispW < intrinsicW) dispW else intrinsicW
                val fittedW = (availW / imgWf * imgHf).toInt()
                val dispH = if (fittedW < availH) fittedW else availH
                displayH = if (dispH < intrinsicH) dispH else intrinsicH

                matrixRect.left = view.paddingLeft + (availW - displayW) / 2
                matrixRect.top = view.paddingTop + (availH - displayH) / 2
                matrixRect.right = view.paddingLeft + (displayW + availW) / 2
                matrixRect.bottom = view.paddingTop + (availH + displayH) / 2

                drawableRect.left = 0
                drawableRect.top = 0
                drawableRect.right = intrinsicW
                drawableRect.bottom = intrinsicH
            }
            // Stretches the whole drawable over the full padded area, ignoring aspect ratio.
            ImageView.ScaleType.FIT_XY -> {
                val imgWidth = if (drawable.intrinsicWidth == -1) drawable.bounds.width() else drawable.intrinsicWidth
                val imgHeight = if (drawable.intrinsicHeight == -1) drawable.bounds.height() else drawable.intrinsicHeight

                matrixRect.left = view.paddingLeft
                matrixRect.top = view.paddingTop
                matrixRect.right = view.width - view.paddingRight
                matrixRect.bottom = view.height - view.paddingBottom

                drawableRect.left = 0
                drawableRect.top = 0
                drawableRect.right = imgWidth
                drawableRect.bottom = imgHeight
            }
            // With an identity matrix the drawable sits unscaled at the padding origin. Otherwise
            // its full rectangle is mapped through imageMatrix, rounded by adding 0.5 and
            // truncating, then shifted by the padding. The whole drawable is sampled either way.
            ImageView.ScaleType.MATRIX -> {
                val imgMatrix = view.imageMatrix
                val displayWidth = if (drawable.intrinsicWidth == -1) drawable.bounds.width() else drawable.intrinsicWidth
                val displayHeight = if (drawable.intrinsicHeight == -1) drawable.bounds.height() else drawable.intrinsicHeight

                if (imgMatrix.isIdentity) {
                    matrixRect.left = view.paddingLeft
                    matrixRect.top = view.paddingTop
                    matrixRect.right = displayWidth + view.paddingLeft
                    matrixRect.bottom = displayHeight + view.paddingTop
                } else {
                    val inputRect = RectF(0f, 0f, displayWidth.toFloat(), displayHeight.toFloat())
                    imgMatrix.mapRect(inputRect)
                    matrixRect.left = (inputRect.left + 0.5f).toInt()
                    matrixRect.top = (inputRect.top + 0.5f).toInt()
                    matrixRect.right = (inputRect.right + 0.5f).toInt()
                    matrixRect.bottom = (inputRect.bottom + 0.5f).toInt()
                    matrixRect.offset(view.paddingLeft, view.paddingTop)
                }
                drawableRect.left = 0
                drawableRect.top = 0
                drawableRect.right = displayWidth
                drawableRect.bottom = displayHeight
            }
        }

        // Refreshed on each call, as the view may have changed size since the last one.
        clipBounds.right = view.width
        clipBounds.bottom = view.height

        // Clips the content box to the view in place; a box wholly outside the view yields no
        // node.
        if (!matrixRect.intersect(clipBounds)) return

        // Samples only the visible region computed above, so a cropped or centred drawable is
        // represented by what actually shows.
        val fill: DrawData = DrawableColorSampler.sampleColor(drawable, drawableRect)

        // A node is added only when at least one sampled colour has alpha above 21; an empty
        // colour array or a grid of only near-transparent colours adds nothing.
        var isOmitted = true
        val colors: IntArray = fill.colors
        var idx = 0
        while (idx < colors.size) {
            if (android.graphics.Color.alpha(colors[idx]) > 21) {
                isOmitted = false
                break
            }
            idx++
        }
        if (!isOmitted) {
            // The box is copied because contentBounds is reused and rewritten by the next call.
            pinnables.add(DrawNode(1, fill, Rect(matrixRect), null, null, false))
        }
    }

    /**
     * Clickable images are announced as buttons, others as plain images.
     */
    override fun getSemanticType(view: View): InteropCategory {
        if (view.isClickable) return InteropCategory.BUTTON
        return InteropCategory.IMAGE
    }
}
