// drawLayer and build work on internal state of the Compose graphics layer and the set builder.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.collection.MutableScatterSet
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.CompositingStrategy
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.throwIllegalStateException
import androidx.compose.ui.unit.toSize
import kotlin.collections.builders.SetBuilder

/**
 * Draws the layer into this scope's canvas. A hardware canvas draws the layer's display list. A
 * software canvas replays the draw block with position, alpha, transform and clip applied by hand.
 * If this scope is recording a parent layer, the layer is also registered as that parent's child.
 * Saves, Z and clips are opened in one order and closed in reverse at the end.
 */
fun DrawScope.drawLayer(graphicsLayer: GraphicsLayer) {
    val canvas = drawContext.canvas
    // The parent is read from the context before drawing starts; it is null when no layer is being
    // recorded.
    val parentLayer = drawContext.graphicsLayer
    // A released layer draws nothing and is not registered as a dependency.
    if (graphicsLayer.isReleased) {
        return
    }
    // The outline is updated first, because the clip below reads it.
    graphicsLayer.configureOutline()
    val impl = graphicsLayer.impl
    if (!impl.hasDisplayList) {
        try {
            impl.record(graphicsLayer.density, graphicsLayer.layoutDirection, graphicsLayer, graphicsLayer.drawBlock)
        } catch (_: Throwable) {
        }
    }
    // Z is enabled only for a shadow and is disabled again after the layer has drawn.
    val willDrawShadow = impl.shadowElevation > 0f
    if (willDrawShadow) {
        canvas.enableZ()
    }
    val nativeCanvas = canvas.nativeCanvas
    // The flag is read once and reused for the clip choice and for the final restore, so that
    // restore always matches the save or saveLayer made here.
    val hardwareAccelerated = nativeCanvas.isHardwareAccelerated
    if (!hardwareAccelerated) {
        // Software canvases need the layer's position, alpha and transform applied by hand.
        val topLeft = graphicsLayer.topLeft
        val left = topLeft.x.toFloat()
        val top = topLeft.y.toFloat()
        val layerSize = graphicsLayer.size
        // The bounds are absolute. For example, topLeft (10, 20) with size 100×50 gives left 10,
        // top 20, right 110 and bottom 70.
        val right = layerSize.width + left
        val bottom = layerSize.height + top
        val alpha = impl.alpha
        val blendMode = impl.blendMode
        // A plain save is enough when the layer is fully opaque, uses SrcOver, has no color
        // filter and is not offscreen. Otherwise saveLayer composites the content with the
        // layer's alpha, blend mode and color filter over its bounds.
        if (!(alpha < 1f) && blendMode == BlendMode.SrcOver && impl.colorFilter == null && impl.compositingStrategy != CompositingStrategy.Offscreen) {
            nativeCanvas.save()
        } else {
            // The paint is cached on the layer and reused on later draws. colorFilter is always
            // assigned so a filter left by an earlier draw does not carry over.
            val paint = graphicsLayer.softwareLayerPaint ?: Paint().also { graphicsLayer.softwareLayerPaint = it }
            paint.alpha = alpha
            paint.blendMode = blendMode
            paint.colorFilter = impl.colorFilter
            nativeCanvas.saveLayer(left, top, right, bottom, paint.asFrameworkPaint())
        }
        // The canvas moves to the layer's top-left before the matrix is concatenated, so the
        // matrix acts in the layer's own coordinates.
        nativeCanvas.translate(left, top)
        nativeCanvas.concat(impl.calculateMatrix())
    }
    // The clip is applied by hand only on software canvases, and only when the layer asks for it.
    val clipToOutline = !hardwareAccelerated && graphicsLayer.clip
    if (clipToOutline) {
        canvas.save()
        val outline = graphicsLayer.outline
        if (outline is Outline.Rectangle) {
            canvas.clipRect(outline.rect)
        } else if (outline is Outline.Rounded) {
            // The cached path is rewound, not replaced, so no allocation happens per draw and the
            // previous round rect does not remain in the path.
            var path = graphicsLayer.roundRectClipPath
            if (path != null) {
                path.rewind()
            } else {
                path = Path()
                graphicsLayer.roundRectClipPath = path
            }
            path.addRoundRect(outline.roundRect)
            canvas.clipPath(path)
        } else if (outline is Outline.Generic) {
            canvas.clipPath(outline.path)
        }
    }
    if (parentLayer != null) {
        // Register this layer as a child dependency of the layer currently being recorded.
        val tracker = parentLayer.childDependenciesTracker
        // Registration is valid only while the parent is tracking children during its own
        // recording.
        if (!tracker.trackingInProgress) {
            throwIllegalStateException("Only add dependencies during a tracking")
        }
        val dependenciesSet = tracker.dependenciesSet
        // The tracker holds one child in a field and switches to a set when a second child
        // arrives. For example, A gives dependency = A, then B gives set {A, B} and dependency =
        // null.
        if (dependenciesSet != null) {
            dependenciesSet.add(graphicsLayer)
        } else if (tracker.dependency != null) {
            val set = MutableScatterSet<GraphicsLayer>()
            set.add(tracker.dependency!!)
            set.add(graphicsLayer)
            tracker.dependenciesSet = set
            tracker.dependency = null
        } else {
            tracker.dependency = graphicsLayer
        }
        val oldDependenciesSet = tracker.oldDependenciesSet
        // A layer that was also a child in the previous recording is removed from the old set or
        // field and is not counted again. Only layers the parent did not hold before increase
        // parentLayerUsages.
        val isNewDependency = if (oldDependenciesSet != null) {
            !oldDependenciesSet.remove(graphicsLayer)
        } else if (tracker.oldDependency != graphicsLayer) {
            true
        } else {
            tracker.oldDependency = null
            false
        }
        if (isNewDependency) {
            graphicsLayer.parentLayerUsages++
        }
    }
    if (!canvas.nativeCanvas.isHardwareAccelerated) {
        // The draw scope is cached on the layer. Its context is pointed at this canvas and layer,
        // then restored in finally, so a throw from the draw block cannot leave the scope pointing
        // at this canvas.
        val softwareDrawScope = graphicsLayer.softwareDrawScope ?: CanvasDrawScope().also { graphicsLayer.softwareDrawScope = it }
        val layerDensity = graphicsLayer.density
        val layerLayoutDirection = graphicsLayer.layoutDirection
        val layerSize = graphicsLayer.size.toSize()
        val softwareContext = softwareDrawScope.drawContext
        val previousDensity = softwareContext.density
        val previousLayoutDirection = softwareContext.layoutDirection
        val previousCanvas = softwareContext.canvas
        val previousSize = softwareContext.size
        val previousLayer = softwareContext.graphicsLayer
        softwareContext.density = layerDensity
        softwareContext.layoutDirection = layerLayoutDirection
        softwareContext.canvas = canvas
        softwareContext.size = layerSize
        softwareContext.graphicsLayer = graphicsLayer
        // This save and restore contain any canvas state that the draw block leaves behind.
        canvas.save()
        try {
            graphicsLayer.drawWithChildTracking(softwareDrawScope)
        } finally {
            canvas.restore()
            softwareContext.density = previousDensity
            softwareContext.layoutDirection = previousLayoutDirection
            softwareContext.canvas = previousCanvas
            softwareContext.size = previousSize
            softwareContext.graphicsLayer = previousLayer
        }
    } else {
        // A hardware canvas draws the layer's recorded display list directly.
        impl.draw(canvas)
    }
    if (clipToOutline) {
        canvas.restore()
    }
    if (willDrawShadow) {
        canvas.disableZ()
    }
    if (!hardwareAccelerated) {
        nativeCanvas.restore()
    }
}

/**
 * Builds the builder's backing storage first, which makes the builder read-only. Returns the
 * builder itself as the set when it holds items, and the shared SetBuilder.Empty when it holds
 * none. For example, an unused builder yields SetBuilder.Empty.
 */
fun <E> build(builder: SetBuilder<E>): Set<E> {
    val backing = builder.backing
    backing.build()
    return if (backing.size > 0) builder else SetBuilder.Empty
}
