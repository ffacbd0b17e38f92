/*
 * Turns location-details parking actions and fueling list clicks into view model calls and
 * analytics events. ParkingEventHandler branches on the event type. A start request is checked
 * against the current view model state and turned into confirmation data, a stop request runs in a
 * coroutine, and the scheduled-stop events open the scheduled-stop bottom sheet. Both classes
 * implement Function1, so they can be passed wherever a one-argument callback is expected.
 */
package app.locationdetails.ui

import app.map.MapAnalyticsViewModel
import app.map.MapViewModel
import app.map.StartParkingConfirmationData
import app.map.setNoPointOfSale
import app.map.setParkingError
import app.map.stopParkingTransaction
import app.parking5.ChangeScheduledStopEvent
import app.parking5.ParkingAction as ParkingEvent
import app.parking5.ParkingLoadingEvent
import app.parking5.SetScheduledStopEvent
import app.parking5.StartParkingTransaction
import app.parking5.StopParkingTransaction
import analytics.AnalyticsEvent
import app.analytics.logEvent
import androidx.lifecycle.viewModelScope
import com.mapbox.geojson.Feature
import kotlinx.coroutines.launch

class ParkingEventHandler(private val viewModel: MapViewModel, private val analytics: MapAnalyticsViewModel) :
    Function1<ParkingEvent, Unit> {
    override fun invoke(event: ParkingEvent) {
        when (event) {
            is StartParkingTransaction -> {
                // Picks the first vehicle at the selected location whose license plate matches the
                // event. It is null when there is no selected location, no vehicles or no match.
                val vehicle = viewModel.getState().selectedParkingPointOfSaleLocation?.vehicles
                    ?.firstOrNull { it.vehicleDetails.licensePlate == event.licensePlate }
                // Logged before any check, so the event is recorded even when the start is
                // abandoned below.
                viewModel.analyticsEventManager.logEvent(AnalyticsEvent.LOCATION_DETAILS_PARKING_START_BUTTON)
                val user = viewModel.getState().user

                // Without a loaded user no data is built, and the handler only sets the
                // in-progress flag and returns.
                if (user == null) {
                    viewModel.setParkingInProgress(true)
                    return
                }
                val firstProduct = user.products.firstOrNull()
                // Only the user's first product is used, and a missing product or vehicle ends the
                // start with the parking error flag.
                if (firstProduct == null || vehicle == null) {
                    viewModel.setParkingError(true)
                    return
                }

                val pointOfSale = viewModel
                    .getState()
                    .selectedParkingPointOfSaleLocation
                    ?.parkingPointOfSaleLocationEntity

                if (pointOfSale == null) {
                    viewModel.setNoPointOfSale(true)
                    return
                }

                // Zone and scheduled stop may be null and are passed through as they are, while
                // the point of sale is required.
                val parkingZone = viewModel
                    .getState()
                    .selectedParkingPointOfSaleLocation
                    ?.parkingZoneWithCostIndicationsEntity
                    ?.parkingZoneEntity
                // Defaults to false when the user has no notification preferences or the nested
                // setting is absent.
                val pushEnabled = user.notificationPreferences
                    ?.suspectedDepartureFromActiveParking
                    ?.pushEnabled ?: false
                val scheduledStop = viewModel
                    .getState()
                    .selectedParkingPointOfSaleLocation
                    ?.newParkingTransactionScheduledStop

                val data = StartParkingConfirmationData(
                    parkingPointOfSaleLocationEntity = pointOfSale,
                    parkingZoneEntity = parkingZone,
                    vehicle = vehicle,
                    product = firstProduct,
                    scheduledStop = scheduledStop,
                    isCheckboxChecked = false,
                    transitionListenerEnabled = pushEnabled,
                    createdParkingTransaction = null
                )

                // The preference defaults to true, so the confirmation is shown until it is stored
                // as false. If it is false and push is enabled, the data goes to
                // setParkingTransactionData. If both are false, parking is submitted at once.
                val shouldShowStartParkingTransactionConfirmation = viewModel.preferences.prefs.getBoolean(
                    "show_start_parking_transaction_confirmation",
                    true
                )
                if (shouldShowStartParkingTransactionConfirmation) {
                    viewModel.setPendingParkingData(data)
                } else if (pushEnabled) {
                    viewModel.setParkingTransactionData(data)
                } else {
                    viewModel.submitParking(data)
                }
            }
            is StopParkingTransaction -> {
                val transaction = event.parkingTransaction
                // Runs in viewModelScope, so invoke returns at once and the stop is cancelled if
                // the view model is cleared.
                viewModel.viewModelScope.launch {
                    viewModel.stopParkingTransaction(transaction)
                }
            }
            is ParkingLoadingEvent -> viewModel.setVehicleSelectionVisible(true)
            is SetScheduledStopEvent -> {
                // Both scheduled-stop events set the same sheet state for the event's transaction
                // and differ only in the analytics event they log.
                viewModel.updateParkingState {
                    it.copy(
                        showScheduledStopBottomSheet = true,
                        showScheduledStopBottomSheetParkingTransaction = event.parkingTransaction,
                    )
                }
                analytics.analyticsManager.logEvent(AnalyticsEvent.LOCATION_DETAILS_PARKING_SET_SCHEDULED_STOP_BUTTON)
            }
            is ChangeScheduledStopEvent -> {
                viewModel.updateParkingState {
                    it.copy(
                        showScheduledStopBottomSheet = true,
                        showScheduledStopBottomSheetParkingTransaction = event.parkingTransaction,
                    )
                }
                analytics.analyticsManager.logEvent(AnalyticsEvent.LOCATION_DETAILS_PARKING_CHANGE_SCHEDULED_STOP_BUTTON)
            }
        }
    }
}

class FuelingLocationClickHandler(private val viewModel: MapViewModel, private val analytics: MapAnalyticsViewModel) :
    Function1<Feature, Unit> {
    override fun invoke(fuelingLocation: Feature) {
        // Hands the tapped feature to the view model, then logs the list-item click.
        viewModel.onFeatureClick(fuelingLocation)
        analytics.analyticsManager.logEvent(AnalyticsEvent.MAP_FUELING_SUMMARY_LIST_ITEM)
    }
}
