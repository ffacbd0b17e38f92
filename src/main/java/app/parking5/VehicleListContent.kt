/*
 * Composes the screen for a selected parking point of sale. It builds a screen-content lambda and
 * a context-menu lambda and hands both to i6.a_2.a. It then adds three sheets driven by flags in
 * the screen state: the vehicle picker, the zones sheet and the scheduled-stop sheet. The screen
 * state supplies the vehicle list, the selected plate and the show flags. The callbacks are
 * forwarded unchanged, except onSelectVehicle, which is wrapped once. Vehicles are matched to
 * parking transactions by license plate.
 */
package app.parking5

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.charging.ui.CallbackAdapter
import app.map.ParkingTutorialState
import app.evcharging.connector.ScreenContentLambda
import app.fuel.ui.ComposeScreens
import app.fuel.ui.FuelComposeUtils
import app.map.SelectedParkingPointOfSaleLocation
import app.parking3.ParkingPointOfSaleLocationEntity
import app.parking3.ParkingZoneEntity
import app.parking4.ParkingTransactionVehicle

class VehicleListContent(
    private val screenState: SelectedParkingPointOfSaleLocation,
    private val parkingTransactionVehicles: ArrayList<ParkingTransactionVehicle>,
    private val onAddVehicleClick: () -> Unit,
    private val onSelectVehicle: (Any?) -> Unit,
    private val onDismissVehiclePicker: () -> Unit,
    private val showCloseButton: Boolean,
    private val onZonesSheetDismiss: (Any?) -> Unit,
    private val onSelectBottomSheetZone: () -> Unit,
    private val onTransaction: (Any?, Any?) -> Unit,
    private val onEnableStopNotification: () -> Unit,
    private val onDismissScheduledStop: (Any?, Any?) -> Unit,
    private val onConfirmScheduledStop: (Any?) -> Unit,
    private val pointOfSaleLocation: ParkingPointOfSaleLocationEntity,
    private val parkingZone: ParkingZoneEntity,
    private val onNavigateBack: () -> Unit,
    private val items: List<*>,
    private val onItemClick: (Any?) -> Unit,
    private val context: Context,
    private val onSearch: (Any?) -> Unit,
    private val tutorialState: ParkingTutorialState,
    private val onFilter: (Any?) -> Unit,
    private val onClear: () -> Unit,
    private val isEnabled: Boolean,
    private val onDismissDialog: () -> Unit,
) {
    @Composable
    fun invoke(revealScope: k8.l_2) {
        // Neither this lambda nor the context menu below is wrapped in remember, so both are
        // rebuilt on every recomposition.
        val screenContent = ScreenContentLambda(
            pointOfSaleLocation,
            parkingZone,
            screenState,
            onNavigateBack
        )
        val contextMenu =
            ContextMenuLambda(
                items,
                screenState,
                onZonesSheetDismiss,
                onItemClick,
                pointOfSaleLocation,
                context,
                parkingZone,
                onSearch,
                tutorialState,
                onFilter,
                onClear,
                isEnabled,
                onDismissDialog
            )
        i6.a_2.a(screenContent, contextMenu)
        // A null vehicle list becomes an empty list here, while the two lookups below fall back to
        // an empty list or null on their own.
        val allVehicles = screenState.vehicles ?: emptyList()

        // For each transaction vehicle, takes the first screen vehicle with the same plate and
        // keeps the order of parkingTransactionVehicles. Transactions with no match are dropped,
        // and duplicates are kept, so two transactions for plate P yield the same vehicle twice.
        val vehiclesWithParking = parkingTransactionVehicles.mapNotNull { transactionVehicle ->
            screenState.vehicles?.firstOrNull { it.vehicleDetails.licensePlate == transactionVehicle.licensePlate }
        }

        // Determine the currently selected parking vehicle
        val selectedVehicle = screenState.vehicles?.firstOrNull { it.vehicleDetails.licensePlate == screenState.newParkingTransactionLicencePlate }

        // The selected vehicle above is the first with a plate equal to
        // newParkingTransactionLicencePlate, or null when none matches or the list is null. The
        // adapter is remembered by onSelectVehicle and is recreated only when that callback
        // changes.
        val onSelect = remember(onSelectVehicle) { CallbackAdapter(onSelectVehicle, 17) }

        // Arguments are passed by position, so their order must follow a_2.e's parameters: reveal
        // scope, show flag, all vehicles, vehicles with parking, selected vehicle, then the picker
        // callbacks.
        io.sentry.config.a_2.e(
            revealScope,
            screenState.showVehiclePickerBottomSheet,

            // all vehicles
            allVehicles,

            // vehicles with a parking transaction
            vehiclesWithParking,

            // ⭐ newly selected vehicle
            selectedVehicle,

            onAddVehicleClick,
            onSelect,
            onDismissVehiclePicker,
            showCloseButton
        )

        // The zones sheet takes its zones from bottomSheetTime and its vehicles from the state's
        // userVehiclesWithParking, not from the lists computed above.
        FuelComposeUtils.ZonesBottomSheet(
            show = screenState.showZonesBottomSheet,
            bottomSheetZones = screenState.bottomSheetTime,
            userVehiclesWithParking = screenState.userVehiclesWithParking,
            canStopParking = screenState.canStopParking,
            isStartingParking = screenState.isStartingParking,
            onDismiss = onZonesSheetDismiss,
            onSelectBottomSheetZone = onSelectBottomSheetZone,
            onTransaction = onTransaction
        )

        // Driven only by state fields and the three scheduled-stop callbacks; it shows when
        // showScheduledStopSheet is set.
        ComposeScreens.ScheduledStopSheet(
            show = screenState.showScheduledStopSheet,
            existingScheduledStop = screenState.existingScheduledStop,
            isSaving = screenState.isSavingScheduledStop,
            onEnableStopNotification = onEnableStopNotification,
            onDismiss = onDismissScheduledStop,
            onConfirm = onConfirmScheduledStop
        )
    }
}
