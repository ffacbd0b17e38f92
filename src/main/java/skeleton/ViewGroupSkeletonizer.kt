/*
 * Extends the single-view skeleton with a ViewGroup's children. It builds the parent description
 * through the base class and resolves a category from a view tag that can replace the base one. It
 * then walks the children that should be drawn, maps each child's bounds into sample coordinates
 * and lets the ViewRectAdapter build each child's description. Children are kept sorted by z. The
 * tag key is a companion field shared by every instance and is read from the context the first
 * time a group is seen.
 */
package skeleton

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import app.fuel.ui.FuelComposeUtils
import app.geometry.scaleRect
import app.parking.SemanticTypeResolver
import app.view.identity.viewSemanticTypeTag
import skeleton.ViewRectAdapter
import nl.qualadex.one.R
import skeleton.model.InteropCategory
import skeleton.model.ViewDescription

open class ViewGroupSkeletonizer : ViewSkeletonizer() {
    override fun createSkeleton(
        view: View,
        viewRect: Rect,
        clipRect: Rect,
        sampleXRatio: Float,
        sampleYRatio: Float,
        viewRectAdapter: ViewRectAdapter,
        tagKeyGetter: SemanticTypeResolver,
    ): ViewDescription {
        // The base call fills in bounds, drawables and the default category; for a childless group
        // getViewType returns TYPE_LAYOUT_LEAF, so the base class records that group's drawing
        // instead.
        val viewDescription = super.createSkeleton(view, viewRect, clipRect, sampleXRatio, sampleYRatio, viewRectAdapter, tagKeyGetter)
        if (view is ViewGroup) {
            // The key is resolved once and then reused for every later group, in any instance.
            if (tagKey == null) {
                tagKey = view.context.viewSemanticTypeTag()
            }

            val viewSemanticType = (tagKey?.let { view.getTag(it) })

            val semanticType = viewDescription.interopCategory
            val children = if (viewSemanticType != null) {
                // The tag value's class is passed to the resolver; a null result keeps the base
                // category, so the tag can replace it but never clear it.
                tagKeyGetter.invoke(viewSemanticType.javaClass) as InteropCategory? ?: semanticType
            } else
                semanticType

            val childrenList = if (view.childCount > 0 && getViewType(view) == TYPE_CONTROL) {
                val containerRect = Rect(viewRect)
                // With clipToPadding, the area the children may draw in shrinks by the padding;
                // for example, 0,0,200,100 with padding 10 on each side becomes 10,10,190,90.
                if (view.clipToPadding) {
                    containerRect.left += view.paddingLeft
                    containerRect.top += view.paddingTop
                    containerRect.right -= view.paddingRight
                    containerRect.bottom -= view.paddingBottom
                }
                // intersect trims containerRect to its overlap with clipRect; when they don't
                // overlap, the group gets no children at all.
                if (containerRect.intersect(clipRect)) {
                    // isContainer always returns true here, so by default the parent description's
                    // point is subtracted from each child's position.
                    val container = if (isContainer(view)) viewDescription.point else null

                    val elevations = ArrayList<Float>(view.childCount)
                    val zChildren = ArrayList<ViewDescription>(view.childCount)

                    // The group's own scale is multiplied into every child's ratio, so scales
                    // build up down the tree.
                    var childXRatio = sampleXRatio * view.scaleX
                    var childYRatio = sampleYRatio * view.scaleY

                    // layout draw order is undefined by default, so z is used to change the order for skeleton nodes
                    var maxZ = Float.NEGATIVE_INFINITY

                    for (ci in 0 until view.childCount) {
                        val child = view.getChildAt(ci)

                        // hidden children are only kept when tagged to be drawn anyway
                        if (child.visibility != View.VISIBLE) {
                            val needsDraw = child.getTag(R.id.TAG_DRAW_WHEN_HIDDEN)
                            if (needsDraw as? Boolean != true) {
                                continue
                            }
                        }

                        if (child.alpha == 0f) continue

                        if (FuelComposeUtils.isMarkedView(child)) {
                            continue
                        }

                        // scale the child rect to sample coordinates, applying the child's own scale around its pivot
                        val childRect = Rect(0, 0, child.width, child.height)
                        val realLayoutRect = Rect(0, 0, child.width, child.height)
                        // Pivot and position use the same ratios as the rect, so all of them are
                        // in sample coordinates; child.x already includes the child's translation.
                        val pivotX = kotlin.math.round(child.pivotX * childXRatio).toInt()
                        val pivotY = kotlin.math.round(child.pivotY * childYRatio).toInt()
                        val cTranslateX = kotlin.math.round(child.x * childXRatio).toInt()
                        val cTranslateY = kotlin.math.round(child.y * childYRatio).toInt()
                        childRect.scaleRect(childXRatio, childYRatio)
                        var cScaleX = child.scaleX
                        var cScaleY = child.scaleY
                        // Taking absolute values treats a mirrored child like an unmirrored child
                        // of the same size.
                        cScaleX = Math.abs(cScaleX)
                        cScaleY = Math.abs(cScaleY)
                        if (cScaleX != 1f || cScaleY != 1f) {
                            // The rect is scaled about the pivot: with a rect of 0,0,50,25, pivot
                            // 25 and scale 2, left becomes (0-25)*2+25 = -25 and right becomes
                            // (50-25)*2+25 = 75, so the child grows on both sides of the pivot.
                            if (pivotX != 0 || pivotY != 0) {
                                realLayoutRect.left =
                                    kotlin.math.round((childRect.left - pivotX) * cScaleX + pivotX).toInt()
                                realLayoutRect.top =
                                    kotlin.math.round((childRect.top - pivotY) * cScaleY + pivotY).toInt()
                                realLayoutRect.right =
                                    kotlin.math.round((childRect.right - pivotX) * cScaleX + pivotX).toInt()
                                realLayoutRect.bottom =
                                    kotlin.math.round((childRect.bottom - pivotY) * cScaleY + pivotY).toInt()
                                childRect.set(realLayoutRect)
                            } else {
                                childRect.scaleRect(cScaleX, cScaleY)
                            }
                        }

                        // The child's rect moves to the parent's left plus the scaled child
                        // position, less the container point when one is used.
                        var childLeft = viewRect.left + cTranslateX
                        var childTop = viewRect.top + cTranslateY
                        if (container != null) {
                            childLeft -= container.x
                            childTop -= container.y
                        }
                        childRect.offset(childLeft, childTop)

                        if (Rect.intersects(childRect, clipRect)) {
                            val childZ = child.z
                            val childDescription = createChildSkeleton(view, child, childRect, containerRect, childXRatio, childYRatio, viewRectAdapter)

                            // Elevations stay ascending. A child at or above maxZ is appended;
                            // otherwise it goes before the first strictly higher entry, which
                            // always exists. For example, z values 0, 4, 2 end as 0, 2, 4, and
                            // children with equal z keep their order.
                            if (childZ >= maxZ) {
                                maxZ = childZ
                                elevations.add(childZ)
                                zChildren.add(childDescription)
                            } else {
                                for (z in 0 until elevations.size) {
                                    val compareZ = elevations[z]
                                    if (compareZ > childZ) {
                                        elevations.add(z, childZ)
                                        zChildren.add(z, childDescription)
                                        break
                                    }
                                }
                            }
                        }
                    }

                    // An empty list becomes null, so a group with no surviving children is handled
                    // like one with no children.
                    if (zChildren.any()) zChildren else null
                } else {
                    null
                }
            } else {
                null
            }

            // Here children holds the resolved category, not the child list; the base description
            // is returned unchanged when neither the category nor the children differ.
            if (semanticType != children || childrenList != null) {
                return viewDescription.copy(children = childrenList, interopCategory = children)
            }
        }

        return viewDescription
    }

    override fun getViewType(view: View): Int {
        // A group with no children is drawn as a leaf; any other view passed here counts as a
        // control.
        if (view is ViewGroup && view.childCount == 0) return TYPE_LAYOUT_LEAF
        else return TYPE_CONTROL
    }

    override fun getViewClass(): Class<*>? =
        ViewGroup::class.java

    /**
     * tmpRect holds the child's rect in sample coordinates, and viewRect holds the parent's
     * padded, clipped area.
     */
    open fun createChildSkeleton(view: ViewGroup, child: View, tmpRect: Rect, viewRect: Rect, sampleXRatio: Float, sampleYRatio: Float, viewRectAdapter: ViewRectAdapter): ViewDescription =
        viewRectAdapter.invoke(child, tmpRect, viewRect, sampleXRatio, sampleYRatio) as ViewDescription

    open fun isContainer(view: View): Boolean = true

    companion object {
        @JvmField
        var tagKey: Int? = null
    }
}
