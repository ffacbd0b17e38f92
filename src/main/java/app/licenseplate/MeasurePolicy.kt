/*
 * Measures a single child with the incoming constraints and reports a box with width and height
 * exchanged. The child is placed through PlacementBlock mode 0.
 */
package app.licenseplate

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

class MeasurePolicy : (Any?, Any?, Any?) -> Any? {
    override fun invoke(
        scopeArg: Any?,
        measurableArg: Any?,
        constraintsArg: Any?
    ): Any? {
        val scope = scopeArg as MeasureScope
        val measurable = measurableArg as Measurable
        val constraints = constraintsArg as Constraints
        // For example, a child measured 100 wide by 40 high yields a layout 40 wide by 100 high.
        val placeable = measurable.measure(constraints)
        // Width and height are swapped in the reported size
        return scope.layout(
            placeable.height,
            placeable.width,
            emptyMap(),
            PlacementBlock(placeable, 0)
        )
    }
}
