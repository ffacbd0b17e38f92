/*
 * Places five groups of placeables in one placement pass. The offsets come from the measured sizes
 * it captures and from the sheet state's current SheetValue. All members of a group get the same
 * pair of ints.
 */
package app.ui.widgets

import java.util.ArrayList
import kotlin.jvm.internal.Lambda
import a0.*
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Density
import androidx.compose.runtime.MutableState

class ChipPlacementLambda(
    val contentProvider: () -> Any?,
    val alignment: Int,
    val density: Density,
    val width: Int,
    val contentWidth: Int,
    val offset: Float,
    val itemWidth: Int,
    val itemHeight: Int,
    val state: SheetState,
    val padding: Int,
    val maxSpan: Int,
    val startItems: ArrayList<*>,
    val centerItems: ArrayList<*>,
    val endItems: ArrayList<*>,
    val bottomItems: ArrayList<*>,
    val overlayItems: ArrayList<*>,
    val spacing: Int,
) : Lambda<Unit>(1), (Placeable.PlacementScope) -> Unit {
    /**
     * contentProvider must return a Number. It feeds offsetStartPx, so a changed value moves only
     * the bottom group and, through wrappedStartPx, the overlay group.
     */
    override operator fun invoke(scope: Placeable.PlacementScope) {
        val chipsWidthPx: Int = H9.b_2.b0((contentProvider.invoke() as Number).toFloat())
        // Alignment 0 uses only density.H of the shared constant. Alignment 1 centres: width 100
        // and contentWidth 40 give 30. Any other value gives width minus contentWidth minus that
        // same density.H result.
        val widthInChips: Int = when {
            alignment == 0 -> density.H(androidx.compose.material.a_2.a)
            alignment != 1 -> (width - contentWidth) - density.H(androidx.compose.material.a_2.a)
            else -> (width - contentWidth) / 2
        }
        // With chipsWidthPx 200 and itemWidth 40, a density.r(offset) of 20 or more gives 180.
        // Below 20 the result is 160 minus density.H of the constant.
        val offsetStartPx: Int = if (density.r(offset) < (itemWidth / 2)) (chipsWidthPx - itemWidth) - density.H(androidx.compose.material.a_2.a) else chipsWidthPx - (itemWidth / 2)
        val wrappedTopPx: Int = (width - itemHeight) / 2
        val wrappedStartPx: Int = offsetStartPx - padding
        val wrappedEndPx: Int = maxSpan - padding

        // Only ordinals 0 and 1 are handled. A SheetValue with any higher ordinal throws
        // NoWhenBranchMatchedException during placement.
        val xStart: Int = when (((state.draggableState.h as MutableState<Any?>).value as SheetValue).ordinal) {
            0 -> wrappedStartPx
            1 -> wrappedEndPx
            else -> throw NoWhenBranchMatchedException()
        }

        // The start, center and end groups use fixed values, and startItems is the only group of
        // the three that takes spacing.
        for (placeable in startItems) Placeable.PlacementScope.g(scope, placeable as Placeable, 0, spacing)
        for (placeable in centerItems) Placeable.PlacementScope.g(scope, placeable as Placeable, 0, 0)
        for (placeable in endItems) Placeable.PlacementScope.g(scope, placeable as Placeable, 0, 0)
        for (placeable in bottomItems) Placeable.PlacementScope.g(scope, placeable as Placeable, widthInChips, offsetStartPx)
        for (placeable in overlayItems) Placeable.PlacementScope.g(scope, placeable as Placeable, wrappedTopPx, xStart)
    }
}
