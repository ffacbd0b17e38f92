/*
 * Builds the filter card: a collapsible row of location-type toggles above an icon button that
 * opens or closes the card. The type toggles are shown only while expanded is false, and they
 * slide in and out from the top. The icon button gets a flag that is true when at least one
 * selected type belongs to a group that is available. Availability flags are forwarded unchanged
 * as the toggles' visibility flags, so both parts read the same inputs.
 */
package app.map.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import app.components.ClickableIconButton
import app.location.LocationType
import app.theme.AppColors

@Composable
fun ColumnScope.FilterCard(
    expanded: Boolean,
    chargingAvailable: Boolean,
    fuelingAvailable: Boolean,
    parkingAvailable: Boolean,
    carwashAvailable: Boolean,
    onCardClick: () -> Unit,
    selectedTypes: List<LocationType>,
    onTypeToggle: (LocationType) -> Unit,
) {
    Column {
        AnimatedVisibility(
            visible = !expanded,
            enter = expandVertically(expandFrom = Alignment.Top),
            exit = shrinkVertically(shrinkTowards = Alignment.Top),
        ) {
            ChargeTypeCheckboxes(
                selected = selectedTypes,
                chargingVisible = chargingAvailable,
                fuelingVisible = fuelingAvailable,
                parkingVisible = parkingAvailable,
                carwashVisible = carwashAvailable,
                onToggle = onTypeToggle,
            )
        }

        // Charging is one group holding both charging types, matching how ChargeTypeCheckboxes
        // ties both to a single flag.
        val typesAndAvailability = listOf(
            Pair(
                chargingAvailable,
                listOf(
                    LocationType.REGULAR_CHARGING_LOCATIONS,
                    LocationType.FAST_CHARGING_LOCATIONS
                )
            ),
            Pair(fuelingAvailable, listOf(LocationType.FUELING_LOCATIONS)),
            Pair(parkingAvailable, listOf(LocationType.PARKING_ZONES)),
            Pair(carwashAvailable, listOf(LocationType.CARWASH_LOCATIONS)),
        )

        // This is true if any group is available and has a selected member. For example, selecting
        // only PARKING_ZONES while parkingAvailable is false and chargingAvailable is true gives
        // false. An empty selection always gives false.
        val hasEnabledSelected = typesAndAvailability.any { (available, types) ->
            available && selectedTypes.any { selected -> selected in types }
        }

        // Arguments after isOpen are positional, so their order must match ClickableIconButton's
        // parameter list; hasEnabledSelected is passed last.
        ClickableIconButton(
            onClick = onCardClick,
            isOpen = expanded,
            AppColors.surface,
            null,
            AppColors.accent,
            PaddingValues(0.dp),
            hasEnabledSelected,
        )
    }
}
