/*
 * Renders one toggle button per location type in a column, so the user can pick which kinds of map
 * locations to filter by. Each button's look comes from two facts: whether the type is in the
 * selected list (container colour) and whether it is both selected and its group is currently
 * visible (the enabled display state). Taps only report the type through onToggle, so the caller
 * owns the selection list and must pass back an updated one to change what is drawn.
 */
package app.map.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.components.ActionButton
import app.location.LocationType
import app.theme.AppColors

@Composable
fun AnimatedVisibilityScope.ChargeTypeCheckboxes(
    selected: List<LocationType>,
    chargingVisible: Boolean,
    fuelingVisible: Boolean,
    parkingVisible: Boolean,
    carwashVisible: Boolean,
    onToggle: (LocationType) -> Unit,
) {
    Column {
        LocationType.entries.forEach { type ->
            val isSelected = type in selected
            // A type shows as enabled only when it is selected and its group is visible; for
            // example, FUELING_LOCATIONS selected while fuelingVisible is false draws as selected
            // but not enabled. This when has no else branch, so adding a LocationType entry will
            // not compile until it is mapped here.
            val isEnabled = isSelected && when (type) {
                // Both charging kinds share the single chargingVisible flag.
                LocationType.REGULAR_CHARGING_LOCATIONS,
                LocationType.FAST_CHARGING_LOCATIONS,
                    -> chargingVisible

                LocationType.FUELING_LOCATIONS -> fuelingVisible
                LocationType.PARKING_ZONES -> parkingVisible
                LocationType.CARWASH_LOCATIONS -> carwashVisible
            }

            ActionButton(
                onClick = { onToggle.invoke(type) },
                text = type.label,
                style = AppColors.surface,
                contentPadding = PaddingValues(
                    0.dp
                ),
                displayEnabled = isEnabled,
                containerColor = if (isSelected) AppColors.primaryText else AppColors.secondaryText,
            )
        }
    }
}
