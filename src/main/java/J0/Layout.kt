// Shortened names of androidx.compose.ui.layout: the measure policy, and a placeable with the
// scope that places it.
package J0

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.Placeable

typealias J_2 = MeasurePolicy
typealias X_2 = Placeable.PlacementScope
typealias Y_2 = Placeable
typealias L_2 = androidx.compose.ui.unit.Density
