/*
 * Turns one view into a ViewDescription for the skeleton. Instances of plain View are described
 * from their background and foreground drawables, which are scaled to sample coordinates and
 * clipped. Every other type goes through drawSkeletons, which draws the view into the shared
 * LoggingCanvas and keeps the recorded commands as draw nodes. Both paths build the same kind of
 * description, with an identifier, category, scroll offset and sensitivity flag. The companion
 * holds the canvas, a scratch rect and the CommonUtils counters, and each drawing call reuses
 * them.
 */
package skeleton

import android.graphics.Canvas
import android.graphics.Point
import android.graphics.Rect
import android.util.Log
import android.view.View
import android.view.ViewGroup
import app.fuel.ui.FuelComposeUtils
import app.geometry.containsRect
import app.geometry.scaleRect
import metrics.ScreenMetrics
import app.parking.SemanticTypeResolver
import app.reflection.describeView
import app.reflection.getFieldValue
import app.graphics.GraphicsCounter as CommonUtils
import app.util.addNonNull
import app.view.identity.identifier
import app.view.identity.testTag
import app.view.identity.userId
import app.view.touch.LoggingCanvas
import app.view.touch.LoggingCanvasSetup
import app.view.touch.TransitionTagListener
import skeleton.ViewRectAdapter
import app.view.touch.getDrawNode
import app.view.touch.isEmptyDrawable
import com.smartlook.s3_2
import nl.qualadex.one.R
import skeleton.model.DrawNode
import skeleton.model.InteropCategory
import skeleton.model.ShadowConfig
import skeleton.model.ViewDescription

@Suppress("NestedBlockDepth")
open class ViewSkeletonizer {
    @Suppress("NestedBlockDepth", "LongMethod")
    open fun createSkeleton(
        view: View,
        viewRect: Rect,
        clipRect: Rect,
        sampleXRatio: Float,
        sampleYRatio: Float,
        viewRectAdapter: ViewRectAdapter,
        tagKeyGetter: SemanticTypeResolver,
    ): ViewDescription {
        val background = ArrayList<DrawNode>(8)
        val foreground = ArrayList<DrawNode>(2)

        val viewType = getViewType(view)

        when (viewType) {
            TYPE_CONTROL -> {
                addBackground(view, background)
                addForeground(view, foreground)

                // scale to sample coordinates
                val cumXRatio = sampleXRatio * view.scaleX
                val cumYRatio = sampleYRatio * view.scaleY
                for (drawNode in background) {
                    // translate view coordinates to sample coordinates
                    val dstLeft = viewRect.left
                    val dstTop = viewRect.top

                    drawNode.rect.run {
                        scaleRect(cumXRatio, cumYRatio)
                        offset(dstLeft, dstTop)
                    }
                }

                for (drawNode in foreground) {
                    // translate view coordinates to sample coordinates
                    val dstLeft = viewRect.left
                    val dstTop = viewRect.top

                    drawNode.rect.run {
                        scaleRect(cumXRatio, cumYRatio)
                        offset(dstLeft, dstTop)
                    }
                }

                // Nodes are clipped first to the view and then to the clip rect, and any node left
                // with no overlap is removed.
                clipSkeletons(background, viewRect, clipRect)
                clipSkeletons(foreground, viewRect, clipRect)
            }
            TYPE_LAYOUT_LEAF -> {
                // Leaf views are drawn through the shared loggingCanvas, and their recorded
                // commands become background nodes; foreground stays empty.
                drawSkeletons(loggingCanvas, view, viewRect, clipRect, sampleXRatio, sampleYRatio, background)
            }
        }

        (view.parent as? ViewGroup)?.let { parent ->
            parent.layoutTransition?.let { layoutTransition ->
                val listeners = layoutTransition.transitionListeners
                // The none check stops a parent's LayoutTransition from gaining a new
                // TransitionTagListener on every skeleton pass.
                if (listeners == null || listeners.none { it is TransitionTagListener }) {
                    layoutTransition.addTransitionListener(TransitionTagListener())
                }
            }
        }

        // The id is "userid_" plus the user id when one is set, otherwise the identifier; "#" and
        // the test tag are appended when a test tag exists, for example userid_7#login.
        var result = view.userId?.let { "userid_$it" } ?: view.identifier
        view.testTag?.let {
            result = "$result#$it"
        }

        // Empty drawable lists are stored as null, and the sensitivity flag is false while no
        // checker is set.
        val viewDescription = ViewDescription(
            result,
            view.javaClass.simpleName,
            viewRect,
            getSemanticType(view),
            view.javaClass.name,
            view.hasFocus(),
            getScrollOffset(view),
            view.alpha,
            if (background.isEmpty()) null else background,
            if (foreground.isEmpty()) null else foreground,
            null,
            view.describeView(),
            isBackgroundEmpty(view),
            sensitivityChecker?.isViewSensitive(view) == true,
            null
        )
        return viewDescription
    }

    open fun getViewType(view: View): Int {
        // Only the exact View class is a control; any subclass, such as TextView, is drawn as a
        // leaf.
        if (view.javaClass == View::class.java) return TYPE_CONTROL
        else return TYPE_LAYOUT_LEAF
    }

    /**
     * Adds a draw node for the view's foreground drawable, if the view has one.
     */
    open fun addForeground(view: View, nodes: ArrayList<DrawNode>) {
        val foregroundDrawable = FuelComposeUtils.getForegroundDrawable(view)
        nodes.addNonNull(foregroundDrawable?.getDrawNode(null))
    }

    open fun getViewClass(): Class<*>? =
        View::class.java

    companion object {
        // view types returned by getViewType
        const val TYPE_CONTROL = 1
        const val TYPE_LAYOUT_LEAF = 2

        @JvmField
        var sensitivityChecker: s3_2.d? = null

        /**
         * Companion initializers run in source order, so LoggingCanvasSetup runs before
         * loggingCanvas is constructed.
         */
        init {
            LoggingCanvasSetup()
            Log.d("LoggingSkeletonCanvas", "constructor()")
        }

        @JvmField
        val loggingCanvas = LoggingCanvas()

        /**
         * Scratch rect that every drawSkeletons call overwrites.
         */
        @JvmField
        val tmpRect = Rect()

        /**
         * An elevation at or above 5 times the density gets a shadow config; for example, the
         * threshold is 10 at density 2.
         */
        @JvmField
        val elevationThreshold = 5f * ScreenMetrics.density

        @JvmStatic
        @Suppress("NestedBlockDepth")
        fun drawSkeletons(canvas: Canvas, view: View, viewRect: Rect, clipRect: Rect, scaleX: Float, scaleY: Float, skeletons: MutableList<DrawNode>) {
            // A view with a pending layout, or one outside the clip, is not drawn, so it adds no
            // nodes.
            if (view.isLayoutRequested || !Rect.intersects(viewRect, clipRect)) return

            // The draw check has layers. A global flag skips it, and a tag caches a positive
            // answer. Otherwise the view's private flags are read by reflection, and if that read
            // fails the global flag is switched on, so every later view is drawn without the
            // check.
            var needsDraw = FuelComposeUtils.flag
            if (!needsDraw) {
                needsDraw = (view.getTag(R.id.TAG_NEEDS_DRAW) as? Boolean) == true

                if (!needsDraw) {
                    needsDraw = runCatching {
                        view.getFieldValue("mPrivateFlags") as Int?
                    }.getOrNull()?.let { privateFlags ->
                        // View.PFLAG_DRAWN
                        ((privateFlags and 0x20) > 0).also {
                            if (it) {
                                view.setTag(R.id.TAG_NEEDS_DRAW, it)
                            }
                        }
                    } ?: run {
                        FuelComposeUtils.flag = true
                        true
                    }
                }
            }

            if (!needsDraw) {
                return
            }

            // pageIndex counts drawn views, flags adds up recorded commands, and scaleFactor adds
            // up drawing time in nanoseconds.
            CommonUtils.pageIndex++
            val beforeSize = CommonUtils.flags

            val startTime = System.nanoTime()
            val numCommands = try {
                // tmpRect is the view's size placed at the origin. After the translate it limits
                // drawing to the view's area, and the scale comes last, so view.draw works in its
                // own pixels.
                tmpRect.set(viewRect)
                // move view to 0,0
                tmpRect.offset(-viewRect.left, -viewRect.top)

                // restoreToCount in finally undoes the translate, clip and scale even when draw
                // throws, leaving the shared canvas clean for the next call.
                val saveStatus = canvas.save()
                try {
                    // then move to viewRect
                    canvas.translate(viewRect.left.toFloat(), viewRect.top.toFloat())
                    canvas.clipRect(tmpRect)
                    canvas.scale(scaleX * view.scaleX, scaleY * view.scaleY)

                    view.draw(canvas)
                } finally {
                    canvas.restoreToCount(saveStatus)
                }

                if (canvas is LoggingCanvas) {
                    for (i in 0 until canvas.commands.size) {
                        var drawNode = canvas.commands[i]
                        // A node with one color and a type other than 2 is trimmed to the clip in
                        // place. Any other overlapping node that doesn't contain clipRect takes
                        // clipRect as its rect. A node outside the clip is dropped.
                        val hasNoChild = drawNode.content.colors.size == 1 && drawNode.type != 2
                        if (hasNoChild) {
                            if (drawNode.rect.intersect(clipRect)) skeletons.addNonNull(drawNode)
                        } else if (Rect.intersects(drawNode.rect, clipRect)) {
                            if (!drawNode.rect.containsRect(clipRect)) {
                                drawNode = drawNode.copy(rect = clipRect)
                            }
                            skeletons.addNonNull(drawNode)
                        }
                    }
                    canvas.commands.size.also { canvas.commands.clear() }
                } else 0
            } finally {
                (canvas as? LoggingCanvas)?.commands?.clear()
                CommonUtils.scaleFactor += (System.nanoTime() - startTime).toFloat()
            }
            CommonUtils.flags = beforeSize + numCommands
        }

        @JvmStatic
        @Suppress("NestedBlockDepth")
        fun clipSkeletons(backgroundDrawNodes: ArrayList<DrawNode>, viewRect: Rect, sampleSize: Rect) {
            // Walking backwards lets removeAt drop entries without shifting the indices still to
            // be visited.
            for (i in backgroundDrawNodes.indices.reversed()) {
                val drawNode = backgroundDrawNodes[i]
                // intersect changes the node's rect to its overlap with the view, so the later
                // steps see the trimmed rect.
                val drawIntersects = drawNode.rect.intersect(viewRect)

                if (drawIntersects) {
                    // Take a node trimmed to 50,50,150,150 and a sampleSize of 0,0,100,100: a
                    // one-color node becomes 50,50,100,100, while any other kind is replaced by a
                    // copy with the rect 0,0,100,100.
                    val hasNoChild = drawNode.content.colors.size == 1 && drawNode.type != 2
                    val sampleRect = drawNode.rect
                    if (hasNoChild) {
                        if (!sampleRect.intersect(sampleSize)) {
                            backgroundDrawNodes.removeAt(i)
                        }
                    } else if (Rect.intersects(sampleRect, sampleSize)) {
                        if (!sampleRect.containsRect(sampleSize)) {
                            backgroundDrawNodes[i] = drawNode.copy(rect = Rect(sampleSize))
                        }
                    } else {
                        backgroundDrawNodes.removeAt(i)
                    }
                } else {
                    backgroundDrawNodes.removeAt(i)
                }
            }
        }
    }

    /**
     * A Point is returned for scroll containers and for views that can scroll either way on either
     * axis; otherwise the result is null.
     */
    open fun getScrollOffset(view: View): Point? {
        return if (
            view.isScrollContainer
            || view.canScrollVertically(1)
            || view.canScrollVertically(-1)
            || view.canScrollHorizontally(1)
            || view.canScrollHorizontally(-1)
        ) {
            Point(view.scrollX, view.scrollY)
        } else {
            null
        }
    }

    open fun addBackground(view: View, nodes: ArrayList<DrawNode>) {
        // Views at or above the elevation threshold get their background node built with a
        // ShadowConfig.
        val shadowConfig = if (view.elevation >= elevationThreshold) {
            ShadowConfig(2)
        } else {
            null
        }
        val backgroundDrawNode: DrawNode? = view.background?.getDrawNode(shadowConfig)
        nodes.addNonNull(backgroundDrawNode)
    }

    open fun getSemanticType(view: View): InteropCategory? {
        // Being clickable is enough to mark a view as a button; subclasses may return other
        // categories.
        return if (view.isClickable) InteropCategory.BUTTON else null
    }

    open fun isBackgroundEmpty(view: View): Boolean {
        // True only when the background and the foreground are each either null or an empty
        // drawable.
        return view.background.let { it == null || it.isEmptyDrawable() } &&
            FuelComposeUtils.getForegroundDrawable(view).let { it == null || it.isEmptyDrawable() }
    }
}
