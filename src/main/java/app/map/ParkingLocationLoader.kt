package app.map

import app.parking3.ParkingZoneWithCostIndicationsEntity
import com.mapbox.geojson.Feature
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withTimeout

suspend fun MapViewModel.loadParkingLocation(feature: Feature) {
    // Features without a point-of-sale id are ignored, and the state is left unchanged.
    val parkingId =
        feature.getStringProperty("parking_point_of_sale_location_id_feature_property")
            ?: return
    val details = parkingRepository.loadZone(parkingId)
    val zoneId = details?.areaId
    // A Ref is passed to the poller, and whatever it holds afterwards goes into the new state.
    val zoneDetails = Ref.ObjectRef<ParkingZoneWithCostIndicationsEntity>().apply {
        element = zoneId?.let { parkingRepository.getZoneDetails(it) }
    }
    // withTimeout throws after 5 seconds, which ends this load before any state is set.
    withTimeout(5_000) {
        ParkingZoneEntityPoller(zoneDetails, zoneId, this@loadParkingLocation)
    }

    // Read from the current state, before the copy below replaces it.
    val freeFloatingParkingTransactions =
        state.activeParkingTransactions.filter { it.area.id == zoneId }

    // Selecting a parking location clears the other selections
    val state = this.state.copy(
        isParkingLocationSelected = true,
        selectedZalriVan = null,
        selectedFuelingLocation = null,
        selectedCarwashLocation = null,
        parkingZoneState = ParkingZoneState(
            selectedParkingPointOfSaleDetails = details,
            selectedParkingZoneDetails = zoneDetails.element,
            freeFloatingParkingTransactions = freeFloatingParkingTransactions,
            availableVehicles = state.user?.vehicles,
            isLoadingParkingZone = false,
            parkingZoneNearbyLocationsList = emptySet(),
            parkingAlsoAvailableModalSheetState = null,
            parkingAlsoAvailableListItems = null,
            freeFloatingParkingTransactionsLocationIds = emptySet(),
            visibilityZoneEnterTime = AppUtils.nowInParis(),
            visibilityZoneExitTime = null,
            firstOutOfVisibilityZoneEntryTime = null,
            lastVisibilityCheckTime = null,
            isGoogleMapsIntentPreference = true,
            isParkingZoneVisible = true,
            isStartingParkingTransaction = false,
            isStoppingParkingTransaction = false,
            selectedFreeFloatingParkingTransactionId = null,
            pendingTransactionStartDetails = null,
        ),
    )
    setState(state)
    // With a zone, its session loads from the visibility enter time. Without one, locations and
    // boundaries load with a null zone.
    zoneId?.also {
        loadParkingSession(zoneId = it, selectedTime = state.parkingZoneState.visibilityZoneEnterTime)
    } ?: run {
        loadZoneLocations(zoneId = null)
        loadZoneBoundaries(zoneId = null)
    }
}
