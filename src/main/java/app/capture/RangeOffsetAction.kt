/*
 * Applies a fixed pair of offsets to each item passed in, and kind decides what target and the
 * offsets mean. Kind 0 moves a Rect and draws it on the CaptureContext canvas. Kind 1 moves a
 * DrawNode's bounds and appends the node to a list. Kind 2 treats the two offsets as text
 * positions and adds the selection path between them to a Brush path. The secondary constructor
 * fixes kind at 2.
 */
package app.capture

import android.graphics.Matrix
import android.graphics.Path
import android.graphics.Rect
import app.drawing.Brush
import app.model.DrawNode
import app.text.TextLayoutImpl
import app.text.TextLayoutResult
import app.util.Preconditions

/**
 * For [kind] 0 and 1, offsets a rect or a draw node by ([offsetX], [offsetY]);
 * for [kind] 2, adds the selection path between two text offsets to a [Brush].
 */
class RangeOffsetAction(
        private val target: Any,
        private val offsetX: Int,
        private val offsetY: Int,
        private val kind: Int) : (Any?) -> Unit {

    constructor(target: Brush, offsetX: Int, offsetY: Int) : this(target, offsetX, offsetY, 2)

    override fun invoke(item: Any?) {
        when (kind) {
            0 -> {
                val rect = item as Rect
                // The Rect is moved in place, so the caller's object keeps the new coordinates
                // after it is drawn.
                rect.offset(offsetX, offsetY)
                val context = target as CaptureContext
                context.canvas.drawRect(rect, context.paint)
            }
            1 -> {
                val node = item as DrawNode
                node.bounds.offset(offsetX, offsetY)
                @Suppress("UNCHECKED_CAST")
                val nodes = target as ArrayList<DrawNode>
                nodes.add(node)
            }
            else -> {
                val textLayoutResult = item as TextLayoutResult
                val textLayout = textLayoutResult.textLayout()
                // Both offsets go through convertOffset first, and the range check below tests the
                // converted values.
                val unTranslatedStart = textLayoutResult.convertOffset(offsetX)
                val unTranslatedEnd = textLayoutResult.convertOffset(offsetY)
                val textLayoutImpl = textLayout as TextLayoutImpl
                val text: CharSequence = textLayoutImpl.text
                // Start must be in 0..length and must not exceed end; an empty range such as 3..3
                // on a 10-character text passes.
                if (unTranslatedStart < 0 || unTranslatedStart > unTranslatedEnd || unTranslatedEnd > text.length) {
                    Preconditions.fail(
                            "start($unTranslatedStart) or end($unTranslatedEnd) is out of range [0..${text.length}], or start > end!")
                }
                val path = Path()
                textLayoutImpl.layout.androidLayout.getSelectionPath(
                        /* start = */ unTranslatedStart,
                        /* end = */ unTranslatedEnd,
                        /* dest = */ path)
                if (textLayoutImpl.layout.verticalOffset != 0 && !path.isEmpty) {
                    path.offset(0f, textLayoutImpl.layout.verticalOffset.toFloat())
                }
                val translateX = 0f
                val translateY = textLayoutResult.translateY
                // Only the result's translateY is applied and x stays 0: with translateY 12, a
                // path at y 0 reaches the brush at y 12.
                path.transform(Matrix().also { matrix ->
                    matrix.setTranslate(translateX, translateY)
                })
                (target as Brush).path.addPath(
                        /* src = */ path,
                        /* dx = */ 0f,
                        /* dy = */ 0f)
            }
        }
    }
}
