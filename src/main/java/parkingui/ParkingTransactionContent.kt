/*
 * Renders one column: the point of sale's name, the zone's name when details are present, and a
 * tappable licence plate for each available vehicle. Below them come the add-vehicle, feedback and
 * close buttons. Everything shown comes from zone, details and availableVehicles, and every action
 * leaves through a callback. The screen holds no state, so the caller must recompose it with new
 * lists or entities for anything to change.
 */
package parkingui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.map.ParkingTutorialState
import account.model.Vehicle
import app.parking3.ParkingPointOfSaleLocationEntity
import app.parking3.ParkingZoneEntity
import app.parking4.ParkingTransactionVehicle
import app.theme.AppColors
import parking.ParkingUiState
import theme.AppTypography

/**
 * A point of sale's parking: its name and its zone's, the vehicles free to start with (a tap picks one),
 * adding a vehicle, feedback on the zone and closing.
 */
@Composable
fun ParkingTransactionContent(
    @Suppress("UNUSED_PARAMETER") state: ParkingUiState,
    @Suppress("UNUSED_PARAMETER") vehiclesInUse: List<ParkingTransactionVehicle>,
    @Suppress("UNUSED_PARAMETER") onDismissVehiclePickerBottomSheet: () -> Unit,
    onVehicleSelected: (Any?) -> Unit,
    onNavigateToAddVehicle: () -> Unit,
    @Suppress("UNUSED_PARAMETER") isExpanded: Boolean,
    @Suppress("UNUSED_PARAMETER") onParkingZonePricingDateSelected: (Any?) -> Unit,
    @Suppress("UNUSED_PARAMETER") onDismissStartParkingTransactionWarning: () -> Unit,
    @Suppress("UNUSED_PARAMETER") onConfirmStartParkingTransactionWarning: (Any?, Any?) -> Unit,
    @Suppress("UNUSED_PARAMETER") onDismissScheduledStopPickerBottomSheet: () -> Unit,
    @Suppress("UNUSED_PARAMETER") onConfirmScheduledStopClick: (Any?, Any?) -> Unit,
    @Suppress("UNUSED_PARAMETER") onRemoveScheduledStopClick: (Any?) -> Unit,
    zone: ParkingPointOfSaleLocationEntity,
    details: ParkingZoneEntity?,
    onCloseClick: () -> Unit,
    availableVehicles: List<Vehicle>,
    onFeedbackButtonClick: (Any?) -> Unit,
    @Suppress("UNUSED_PARAMETER") context: Context,
    @Suppress("UNUSED_PARAMETER") onParkingTransactionEvent: (Any?) -> Unit,
    @Suppress("UNUSED_PARAMETER") tutorialStep: ParkingTutorialState?,
    @Suppress("UNUSED_PARAMETER") updateParkingTutorialState: (Any?) -> Unit,
    @Suppress("UNUSED_PARAMETER") skipParkingTutorial: () -> Unit,
    @Suppress("UNUSED_PARAMETER") hasShownParkingEndTimeIndication: Boolean,
    @Suppress("UNUSED_PARAMETER") setHasShownParkingEndTimeIndication: () -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(24.dp)) {
        Text(zone.name, style = AppTypography.titleMedium.copy(color = AppColors.textPrimary))
        // When details is null the zone line is left out and everything else still shows.
        if (details != null) {
            Text(details.name, style = AppTypography.bodyMedium.copy(color = AppColors.textSecondary))
        }
        // An empty list shows no plates, only the three buttons. Each vehicle is handed whole to
        // onVehicleSelected, typed as Any?.
        for (vehicle in availableVehicles) {
            // clickable comes before padding, so the tap area includes the 12 dp above and below
            // the plate.
            Text(
                vehicle.vehicleDetails.licensePlate,
                modifier = Modifier.fillMaxWidth().clickable { onVehicleSelected(vehicle) }.padding(vertical = 12.dp),
                style = AppTypography.bodyMedium.copy(color = AppColors.textPrimary),
            )
        }
        TextButton(onClick = onNavigateToAddVehicle) { Text(stringResource(R.string.vehicles_add)) }
        // The feedback callback receives the point-of-sale entity itself, not its id.
        TextButton(onClick = { onFeedbackButtonClick(zone) }) { Text(stringResource(R.string.menu_item_feedback)) }
        // The close label uses the add-vehicle close string.
        TextButton(onClick = onCloseClick) { Text(stringResource(R.string.add_vehicle_close)) }
    }
}
