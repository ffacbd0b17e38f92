package app.positioning

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect

/** The bounds of the element that a positioned layout is placed under, in window coordinates. */
class PositionTarget {
    var bounds by mutableStateOf(IntRect.Zero)
}

/** Where the positioned layout's parent sits in the window, so the target's bounds can be made relative to it. */
class PositionState {
    var origin by mutableStateOf(IntOffset.Zero)
}

/**
 * Places the content right under [target], aligned to it horizontally by [alignment]; with
 * [matchWidth] the content is as wide as the target.
 */
class PositionMeasure(
    private val target: PositionTarget,
    private val state: PositionState,
    private val matchWidth: Boolean,
    private val alignment: Alignment.Horizontal,
) : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        val bounds = target.bounds
        val width = bounds.width.coerceIn(constraints.minWidth, constraints.maxWidth)
        val placeable = measurable.measure(if (matchWidth) constraints.copy(minWidth = width, maxWidth = width) else constraints)
        val x = bounds.left - state.origin.x + alignment.align(placeable.width, bounds.width, scope.layoutDirection)
        val y = bounds.bottom - state.origin.y
        return scope.layout(placeable.width, placeable.height) { placeable.place(x, y) }
    }
}
