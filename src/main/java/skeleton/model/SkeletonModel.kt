package skeleton.model

import android.graphics.Point
import android.graphics.Rect
import app.graphics.ColorGrid

/**
 * One drawn area of a view's skeleton: [type] 1 for a filled shape or image, 2 for text (which is
 * kept whole rather than cut to a clip), its sampled colours, its [rect] in sample coordinates, the
 * shadow drawn under it and whether it is one opaque colour. The fourth value is null wherever a
 * node is made, and nothing reads it.
 */
data class DrawNode(
    val type: Int,
    val content: ColorGrid,
    val rect: Rect,
    val extra: Any?,
    val shadowConfig: ShadowConfig?,
    val isSolid: Boolean,
)

/** The shadow under a draw node: 1 light, 2 dark (as the paint's shadow layer is classified). */
data class ShadowConfig(val kind: Int)

/** What a view is to a viewer of the recording, where its class tells more than its drawing. */
enum class InteropCategory { BUTTON, IMAGE, MAP, PROGRESS, SPINNING_WHEEL, SURFACE }

/**
 * A view as the skeletonizers describe it: its identity (user id or view identifier, with its test
 * tag), class, [bounds] in sample coordinates, category, focus, scroll offset ([point], for
 * containers), alpha, the skeletons drawn behind and in front of its children, the children,
 * its description, whether it draws nothing of its own, and whether it is sensitive. The last
 * value is null wherever a description is made.
 */
data class ViewDescription(
    val identity: String,
    val name: String,
    val bounds: Rect,
    val interopCategory: InteropCategory?,
    val className: String,
    val hasFocus: Boolean,
    val point: Point?,
    val alpha: Float,
    val skeletons: List<DrawNode>?,
    val foreground: List<DrawNode>?,
    val children: List<ViewDescription>?,
    val description: String?,
    val isBackgroundEmpty: Boolean,
    val isSensitive: Boolean,
    val extra: Any?,
)
