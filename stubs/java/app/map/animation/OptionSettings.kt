// Stand-in for Mapbox Maps' camera animator options and evaluator type (CameraAnimatorOptions,
// TypeEvaluator), which no registry serves, under the names the tree's copies of the animators give them.
package app.map.animation

import android.animation.TypeEvaluator

/** A camera animator's options: the values it animates through, in order. */
class OptionSettings(vararg val targets: Any)

/** How a camera animator finds the value between two of its values. */
interface OptionKind : TypeEvaluator<Any>
