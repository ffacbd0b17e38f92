/*
 * Opens the parking panel for a tapped map feature. The feature's point-of-sale id loads the
 * location, whose area id loads zone details, and a poll limited to 5,000 ms runs before any state
 * is built. The new state clears other selections and marks header and pricing as loading. Then
 * either tariffs or the point-of-sale and zone lists load.
 */
package app.map

import app.parking3.ParkingZoneWithCostIndicationsEntity
import app.util3.AppUtils
import com.mapbox.geojson.Feature
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withTimeout

suspend fun MapViewModel.loadParkingLocation(feature: Feature) {
    // A feature without this property ends the function with no state change.
    val parkingId =
        feature.getStringProperty("parking_point_of_sale_location_id_feature_property")
            ?: return
    val details = parkingRepository.loadZone(parkingId)
    val zoneId = details?.areaId
    // The zone details sit in a ref handed to pollParkingZone, and the state reads whatever the
    // ref holds after the poll.
    val zoneDetails = Ref.ObjectRef<ParkingZoneWithCostIndicationsEntity?>().apply {
        element = zoneId?.let { parkingRepository.getZoneDetails(it) }
    }
    // If the poll runs past 5,000 ms, withTimeout throws and no state is set.
    withTimeout(5_000) {
        pollParkingZone(zoneDetails, zoneId, this@loadParkingLocation)
    }

    val freeFloatingParkingTransactions =
        state.activeParkingTransactions.filter { it.area.id == zoneId }

    // Selecting a parking location clears the other selections
    val state = this.state.copy(
        selectedZalriVan = null,
        selectedFuelingLocation = null,
        selectedCarwashLocation = null,
        selectedParkingPointOfSaleLocation = ParkingZoneState(
            parkingPointOfSaleLocationEntity = details,
            parkingZoneWithCostIndicationsEntity = zoneDetails.element,
            activeParkingTransactions = freeFloatingParkingTransactions,
            vehicles = state.user?.vehicles,
            isStartButtonLoading = false,
            isStopButtonLoadingForTransactionId = emptySet(),
            newParkingTransactionScheduledStop = null,
            newParkingTransactionLicencePlate = null,
            isUpdateScheduledStopButtonLoadingTransactionIds = emptySet(),
            parkingZonePricingSelectedDate = AppUtils.nowInParis(),
            currentParkingZonePricingRegulations = null,
            baseParkingZoneFares = null,
            additionalParkingZoneFares = null,
            isHeaderSubtitleLoading = true,
            isParkingZonePricingRegulationsLoading = true,
            showVehiclePickerBottomSheet = false,
            showScheduledStopBottomSheet = false,
            showScheduledStopBottomSheetParkingTransaction = null,
            showStartParkingTransactionWarning = null,
        ),
    )
    setState(state)
    // With a zone, its tariffs load for the pricing date. Without one, the points of sale and
    // the zones reload.
    zoneId?.also {
        // The non-null assertion holds because the local state was just built with a parking
        // selection.
        loadParkingTariffs(it, state.selectedParkingPointOfSaleLocation!!.parkingZonePricingSelectedDate)
    } ?: run {
        loadParkingPointsOfSale(null)
        loadParkingZones(null)
    }
}
