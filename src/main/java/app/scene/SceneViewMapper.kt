/*
 * Converts scene, window and view objects into JSON, labels, strings and true/false tests. Each
 * instance fixes one `mode`, and `invoke` switches on it. Each mode casts `p1` to the type it
 * expects, so an argument of any other type throws `ClassCastException`. The JSON modes form a
 * chain. `FRAME_MAPPER` maps each scene through `SCENE_MAPPER`, which maps each window through
 * `WINDOW_MAPPER`. That mapper in turn uses `SKELETON_MAPPER` for skeletons and `SUBVIEW_MAPPER`
 * for subviews. The companion constants are shared, stateless instances, one per mode.
 */
package app.scene

import app.capture.CaptureState
import app.capture.SurfaceUtils
import app.events.EventSource
import app.functions.OneArgFunction
import app.mappings.EnumMappings
import app.paths.PathEntry
import app.scenemodel.DrawNode
import app.scenemodel.Frame
import app.scenemodel.SceneDescription
import app.scenemodel.ViewDescription
import app.scenemodel.WindowDescription
import app.tasks.UnmappedValueException
import app.text.TextJoiner
import app.util2.ViewHelpers
import app.util3.AppUtils
import skeleton.ViewSkeletonizer

import android.graphics.Color
import android.graphics.Rect
import android.view.SurfaceView

import kotlin.jvm.internal.Lambda

import org.json.JSONObject

/**
 * `arity` goes to `Lambda`, and `mode` chooses the branch in `invoke`.
 */
class SceneViewMapper(arity: Int, @JvmField val mode: Int) : Lambda<Any?>(arity), OneArgFunction {
    /**
     * `owner` is ignored here, and the arity is always 1.
     */
    constructor(mode: Int, owner: Any?) : this(1, mode)

    override fun invoke(p1: Any?): Any? = when (this.mode) {
        // Example: a view named "button" at index 2 gives "button#2". A null index gives just
        // "button".
        0 -> {
            val pathEntry: PathEntry = p1 as PathEntry
            val description: ViewDescription = pathEntry.view
            val index: Int? = pathEntry.index
            if (index != null) {
                description.name + "#" + index
            } else {
                description.name
            }
        }

        1 -> {
            val state: CaptureState = (p1 as CaptureState)
            // This returns true only for a capture state that is not active.
            !state.isActive
        }

        2 -> {
            val view: SurfaceView = (p1 as SurfaceView)
            // Modes 2 and 3 are exact complements for the same surface.
            !SurfaceUtils.isDrawing(view)
        }

        3 -> {
            val view: SurfaceView = p1 as SurfaceView
            val isDrawing: Boolean = SurfaceUtils.isDrawing(view)
            isDrawing
        }

        4 -> {
            // This mode only checks the type by casting, and returns true for any `EventSource`.
            p1 as EventSource
            true
        }

        5 -> {
            val drawNode: DrawNode = p1 as DrawNode
            AppUtils.skeletonToJson(drawNode)
        }

        6 -> {
            val viewDescription: ViewDescription = p1 as ViewDescription
            AppUtils.viewToJson(viewDescription)
        }

        7 -> {
            val viewSkeletonizer: ViewSkeletonizer = p1 as ViewSkeletonizer
            // This returns true when the skeletonizer reports no view class.
            viewSkeletonizer.getViewClass() == null
        }

        8 -> {
            val frame: Frame = p1 as Frame
            JSONObject().put("scenes", AppUtils.toJsonArray(frame.scenes, SCENE_MAPPER))
        }

        9 -> {
            val scene: SceneDescription = p1 as SceneDescription
            val json: JSONObject =
                JSONObject().put("id", scene.id).put("time", scene.time).put("rect", AppUtils.rectToJson(scene.rect))
            var type: Int = 0
            val orientationKey: Int = scene.orientation
            // an orientation of 0 is written as null
            val orientation: Int? = if (orientationKey != 0) {
                // Mapped orientation values 1 to 4 are written as 0 to 3; for example, 3 becomes
                // 2. Any other mapped value throws `UnmappedValueException`.
                when (EnumMappings.orientationOrdinals[TextJoiner.ordinal(orientationKey)]) {
                    1 -> 0
                    2 -> 1
                    3 -> 2
                    4 -> 3
                    else -> throw UnmappedValueException()
                }
            } else {
                null
            }
            // org.json's `put` removes the key when the value is null, so an orientation of 0
            // leaves "orientation" absent.
            val withOrientation: JSONObject = json.put("orientation", orientation)
            // Mapped type 1 keeps the default of 0, 2 gives 1, and 3 gives 2. Any other type
            // throws before "type" and "windows" are added.
            when (EnumMappings.typeOrdinals[TextJoiner.ordinal(scene.type)]) {
                1 -> {
                }
                2 -> type = 1
                3 -> type = 2
                else -> throw UnmappedValueException()
            }
            val withType: JSONObject = withOrientation.put("type", type)
            withType.put("windows", AppUtils.toJsonArray(scene.windows, WINDOW_MAPPER))
        }

        10 -> {
            val window: WindowDescription = p1 as WindowDescription
            val json: JSONObject = JSONObject().put("id", window.id).put("rect", AppUtils.rectToJson(window.rect))
            val skeletonList = window.skeletons
            // Under the same org.json rule, a null skeleton list omits "skeletons" and a null
            // subview list omits "subviews", instead of writing empty arrays.
            val withSkeletons: JSONObject = json.put(
                "skeletons",
                if (skeletonList != null) AppUtils.toJsonArray(skeletonList, SKELETON_MAPPER) else null
            )
            val subviewList = window.subviews
            withSkeletons.put(
                "subviews",
                if (subviewList != null) AppUtils.toJsonArray(subviewList, SUBVIEW_MAPPER) else null
            )
        }

        11 -> {
            // This mode never returns a value; it always throws whatever `ViewHelpers.castFailure`
            // builds from `p1`.
            throw ViewHelpers.castFailure(p1)
        }

        12 -> {
            // `Color.alpha` takes the top byte of the packed colour (0 to 255). An alpha of 22
            // passes, while 21 fails.
            Color.alpha((p1 as Number).toInt()) > 21
        }

        13 -> {
            val rect: Rect = p1 as Rect
            rect.toString()
        }

        14 -> {
            val clazz: Class<*> = p1 as Class<*>
            clazz.name
        }

        else -> {
            // Any mode outside 0 to 14, including 15, lands here and behaves like mode 14.
            val clazz: Class<*> = p1 as Class<*>
            clazz.name
        }
    }

    companion object {
        @JvmField
        val LABEL_FORMATTER: SceneViewMapper = SceneViewMapper(1, 0)

        @JvmField
        val VISIBLE_FILTER: SceneViewMapper = SceneViewMapper(1, 1)

        @JvmField
        val SURFACE_HIDDEN_FILTER: SceneViewMapper = SceneViewMapper(1, 2)

        @JvmField
        val SURFACE_VISIBLE_FILTER: SceneViewMapper = SceneViewMapper(1, 3)

        @JvmField
        val SKELETON_MAPPER: SceneViewMapper = SceneViewMapper(1, 5)

        @JvmField
        val SUBVIEW_MAPPER: SceneViewMapper = SceneViewMapper(1, 6)

        @JvmField
        val MISSING_VIEW_CLASS_FILTER: SceneViewMapper = SceneViewMapper(1, 7)

        @JvmField
        val FRAME_MAPPER: SceneViewMapper = SceneViewMapper(1, 8)

        @JvmField
        val SCENE_MAPPER: SceneViewMapper = SceneViewMapper(1, 9)

        @JvmField
        val WINDOW_MAPPER: SceneViewMapper = SceneViewMapper(1, 10)

        @JvmField
        val ALPHA_FILTER: SceneViewMapper = SceneViewMapper(1, 12)

        @JvmField
        val RECT_STRING_MAPPER: SceneViewMapper = SceneViewMapper(1, 13)

        @JvmField
        val CLASS_NAME_MAPPER: SceneViewMapper = SceneViewMapper(1, 14)

        @JvmField
        val DEFAULT_CLASS_NAME_MAPPER: SceneViewMapper = SceneViewMapper(1, 15)
    }
}
