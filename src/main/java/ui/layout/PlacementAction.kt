/*
 * Serves as a placement callback for one placeable, where kind chooses which PlacementScope call
 * places it at the origin. Kind 1 takes a separate branch that computes an offset.
 */
package ui.layout

import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.layout.Placeable

class PlacementAction(
    val placeable: Placeable,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(scope: Any?) {
        val placementScope = scope as Placeable.PlacementScope

        when (kind) {
            0, 2, 3, 7, 11, 12 -> placementScope.g(placeable, 0, 0)
            1 -> {
                // The offset branch runs only when b() is not Ltr and c() is nonzero. Otherwise
                // the placeable is placed at packed position 0.
                if (placementScope.b() != LayoutDirection.Ltr && placementScope.c() != 0) {
                    val left = placementScope.c() - placeable.a
                    val right = 0

                    placementScope.a(placeable)
                    // x in the upper 32 bits, y in the lower 32 bits
                    val position = (right.toLong() and 0xffffffffL) or ((left - right).toLong() shl 32)
                    placeable.l0(j1.j.d(position, placeable.e), 0.0f, null)
                } else {
                    placementScope.a(placeable)
                    placeable.l0(j1.j.d(0L, placeable.e), 0.0f, null)
                }
            }
            6 -> placementScope.h(placeable, 0, 0)
            10 -> placementScope.d(placeable, 0, 0, 0.0f)
            else -> placementScope.e(placeable, 0, 0)
        }
    }
}
