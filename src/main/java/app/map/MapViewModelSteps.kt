package app.map

import app.charging.ZalriVanWithConnectorAvailabilityEntity
import app.charging2.AvailabilityStatus
import app.charging3.ChargingLoadAll
import app.charging2.EVConnectorSummary
import app.charging2.ZalriVanDetails
import app.filter.ParkingFilter
import app.parking4.ParkingTransaction
import analytics.AnalyticsEvent
import account.model.User
import androidx.lifecycle.viewModelScope
import app.locations.LocationCategory
import app.preferences.PreferenceUtils
import app.settings.MapFilters
import app.ui.common.ViewUtils
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import re.notifica.internal.modules.NotificareEventsModuleImpl
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.CoordinateBounds
import java.time.ZonedDateTime
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import timber.log.Timber

// The map view model's steps that it starts by these names, written from their calls. The
// continuation arguments of the lowered calls are unused: each step is a plain suspend block.

/** The main debouncer under the name the location listener calls it by: the locations in view load. */
val MapViewModel.locationDebouncer get() = mainDebouncer

/** Loads every location type in the visible bounds for [filters]. */
fun MapViewModel.loadLocations(filters: MapFilters, force: Boolean) {
    loadChargingLocations(filters.charging, force)
    loadFuelingLocations(filters.fueling, force)
    loadCarwashLocations(filters.carwash)
    loadParkingZones(filters.parking)
    loadParkingPointsOfSale(filters.parking)
}

/**
 * At start: the stored legend shortcut and quick filters' collapse followed into the state (the
 * lowered steps that set them); through MapStateCollector the location syncs' states (each sync's
 * loading flag, and its locations loaded again once it is done), the saved locations, the
 * automatic filters' notice and the configured map layers; the stored saved locations (and with
 * them the favourites' shortcuts), then the minute timer.
 */
class StartupTask(private val viewModel: MapViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val store = viewModel.mapFilterDataStore
        PreferenceUtils.createPreferenceStore(store.store, store.showMapLegendShortcut, true)
            .onEach(ApplyBooleanStateUpdate(viewModel, null) as suspend (Boolean) -> Unit).launchIn(scope)
        PreferenceUtils.createPreferenceStore(store.store, store.quickFilterCollapsed, false)
            .onEach(ApplyBooleanFlagUpdate(viewModel, null) as suspend (Boolean) -> Unit).launchIn(scope)
        scope.launch { startStateCollection(viewModel) }
        scope.launch { viewModel.zalriVanRepository.syncTriggers.collect(MapStateCollector(viewModel, 1)) }
        scope.launch(block = ParkingStateRefresher(viewModel))
        scope.launch(block = LaunchCoroutine(viewModel))
        scope.launch(block = ObserveCoroutine(viewModel))
        scope.launch(block = ForwardFlowCoroutine(viewModel))
        viewModel.onSavedLocationsChanged(viewModel.loadSavedLocations())
        viewModel.startMinuteTimer()
    }
}

/**
 * Follows the signed-in user (ApplyCameraStateUpdate: its vehicles and products, whether it may add
 * a vehicle, and the vehicles the parking sheet offers), which the parking tutorial then reads.
 */
class StartupObserverTask(private val viewModel: MapViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.userRepository.events.collect { user ->
            (ApplyCameraStateUpdate(viewModel, null) as suspend (User?) -> Unit)(user)
            viewModel.updateParkingTutorialState()
        }
    }
}

/**
 * Each change of the filters (with the location type updates, the quick filters shown on the
 * map) reloads the locations, forced; the
 * prices of the default fuel product are brought up to date first (at most once in ten minutes).
 */
class MapFilterCollector(private val viewModel: MapViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (Pair<MapFilters, List<Boolean>>) -> Unit {
    override suspend fun invoke(filters: Pair<MapFilters, List<Boolean>>) {
        // The quick filters that are on, in the order of the location type updates.
        val quickFilters = LocationCategory.entries.filterIndexed { index, _ -> filters.second[index] }
        withContext(Dispatchers.Main, ApplyFeatureListState(viewModel, quickFilters, null) as suspend CoroutineScope.() -> Unit)
        viewModel.fetchLatestPrices()
        // Each filter's own step: it cancels its load in progress first.
        ApplyItemCoroutine(viewModel)(filters.first.charging)
        ApplyBoxCoroutine(viewModel)(filters.first.fueling)
        DelayedStateUpdate(viewModel)(filters.first.carwash)
        CameraUpdateJob(viewModel, filters.first.parking)()
    }
}

/**
 * The main debouncer's block: the locations of the current bounds under the stored filters, with
 * their listeners (the charging availability and the priced fueling locations, each held back by
 * its own debouncer) handed the new locations.
 */
class MainDebounceTask(private val viewModel: MapViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (Any?) -> Any? {
    override suspend fun invoke(value: Any?): Any? {
        val store = viewModel.mapFilterDataStore
        viewModel.loadLocations(store.readFilters(store.store).first(), true)
        return Unit
    }
}

/** The IO debouncer's block: reloads the parking zones when the zones near the centre changed. */
class IoDebounceTask(private val viewModel: MapViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (Any?) -> Any? {
    override suspend fun invoke(value: Any?): Any? {
        viewModel.refreshParkingZonesIfNeeded()
        return Unit
    }
}

/**
 * The details debouncer's block, which the charging load hands the stations in view (before their
 * availability filter): their connectors' availability is downloaded again where it is missing or
 * older than a minute, then the charging locations are shown with it.
 */
class ChargingAvailabilityTask(private val viewModel: MapViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (Any?) -> Any? {
    override suspend fun invoke(value: Any?): Any? {
        coroutineScope { ChargingLoadAll(this, value as List<ZalriVanWithConnectorAvailabilityEntity>, viewModel.zalriVanRepository).loadAll() }
        viewModel.loadChargingLocations(viewModel.mapFilterDataStore.getChargingFiltersOnce(), false)
        return Unit
    }
}

/**
 * The parking zones (ParkingSpotPartitioner, off the main thread): the stored zones drawn by their
 * current cost class, the parking shortcut then following. The loader's [bounds] and
 * [completion] are unused.
 */
class LoadParkingZonesTask(
    private val viewModel: MapViewModel,
    @Suppress("UNUSED_PARAMETER") bounds: CoordinateBounds,
    private val filter: ParkingFilter?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) { ParkingSpotPartitioner(filter, viewModel)() }
    }
}

/** The zones as the map draws them: open ones filled by colour, blocked ones by pattern, all outlined. */
fun MapViewModel.showParkingFeatures(open: List<Feature>, blocked: List<Feature>, all: List<Feature>) = setState(
    getState().copy(
        parkingZoneFillColors = FeatureCollection.fromFeatures(open),
        parkingZoneFillPatterns = FeatureCollection.fromFeatures(blocked),
        parkingZones = FeatureCollection.fromFeatures(all)
    )
)

/**
 * The points of sale in the visible bounds under [filter] (else the stored one): FuelingMapUpdater,
 * on the main thread, where the state it copies is written.
 */
class LoadParkingPointsOfSaleTask(
    private val filter: ParkingFilter?,
    private val viewModel: MapViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Like the other loaders, nothing loads before the visible bounds are known.
        val bounds = viewModel.visibleBounds ?: return
        val parkingFilter = filter ?: viewModel.mapFilterDataStore.getParkingZoneFiltersOnce()
        withContext(Dispatchers.Main) { FuelingMapUpdater(viewModel, bounds, parkingFilter)() }
    }
}

/** Sends a transaction's new scheduled stop, its button loading meanwhile; a failure shows the general error. */
class UpdateScheduledStopTask(
    private val viewModel: MapViewModel,
    private val transaction: ParkingTransaction,
    private val time: ZonedDateTime?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setParkingMessage(true, transaction.id)
        try {
            viewModel.parkingTransactionRepository.updateScheduledStop(transaction.id, time)
            viewModel.parkingTransactionRepository.fetchActiveTransactions(false)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e, "failed to update the scheduled stop")
            viewModel.setState(viewModel.getState().copy(showGeneralErrorDialog = true))
        } finally {
            viewModel.setParkingMessage(false, transaction.id)
        }
    }
}

/** As the minute timer starts: what each tick does (the parking zones again), at once. */
class MinuteTimerStartTask(private val viewModel: MapViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadParkingZones(null)
    }
}

/** The active parking transactions and the saved locations, loaded again. */
class RefreshTask(private val viewModel: MapViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.parkingTransactionRepository.fetchActiveTransactions(false)
        viewModel.loadSavedLocations()
    }
}

/**
 * Starts the parking transaction [data] describes, the start button loading meanwhile: it is
 * created, then started (the monitoring work scheduled and, when asked, the departure listener
 * bound); the new transaction becomes the active one, a failure shows the general error. A
 * confirmation whose "don't ask again" was checked is not asked again.
 */
class SubmitParkingTask(
    private val data: ParkingTransactionData,
    private val viewModel: MapViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setParkingInProgress(true)
        try {
            val pointOfSale = data.parkingPointOfSaleLocationEntity
            val transaction = viewModel.parkingTransactionRepository.createParkingTransaction(
                pointOfSale.id, pointOfSale.areaId, data.vehicle.vehicleDetails.licensePlate, data.product.id, data.scheduledStop
            )
            if (data.isCheckboxChecked) viewModel.preferences.hideStartParkingConfirmation()
            // The start loads the active transactions again itself.
            viewModel.setActiveTransaction(viewModel.startParkingTransactionUseCase.registerTransitions(transaction.id, data.transitionListenerEnabled))
        } catch (e: Exception) {
            Timber.e(e, "failed to start the parking transaction")
            viewModel.setState(viewModel.getState().copy(showGeneralErrorDialog = true))
        } finally {
            viewModel.setParkingInProgress(false)
        }
    }
}

/**
 * Shows a clicked charging location as the charging selection, as the other selections are shown
 * (the sheet open, the other selections cleared): its details, saved location, subscription and
 * connectors' availability, its tariffs loading until updatePrices (or, without details,
 * ResetParkingStateJob) ends that.
 */
class SelectLocationState(
    private val viewModel: MapViewModel,
    private val location: ZalriVanDetails?,
    private val availability: AvailabilityStatus,
    private val locationId: String
) {
    operator fun invoke() {
        val selection = SelectedZalriVan(
            location, null, viewModel.findSavedLocation(viewModel.savedLocations, location), true, availability,
            viewModel.zalriVanRepository.subscriptions.value.firstOrNull { it.siteCode == locationId }
        )
        viewModel.setState(
            viewModel.getState().copy(
                showBottomSheet = true,
                selectedZalriVan = selection,
                selectedCarwashLocation = null,
                selectedFuelingLocation = null,
                selectedParkingPointOfSaleLocation = null
            )
        )
    }
}

/**
 * The selected charging location's prices: each connector gets the tariff of its tariff key (the
 * default product's, which the tariffs are asked for), then the location is shown with them; a
 * failed load only ends the tariffs' loading.
 */
suspend fun MapViewModel.updatePrices(location: ZalriVanDetails) {
    val tariffs = zalriVanRepository.fetchGroupedResults(location.id)
    if (tariffs == null) {
        withContext(Dispatchers.Main, ClearParkingHeaderState(this, null) as suspend CoroutineScope.() -> Unit)
        return
    }
    for (connector in location.summary.evConnectorsSummary as List<EVConnectorSummary>) {
        connector.details = tariffs[connector.tariffKey]?.firstOrNull()
    }
    withContext(Dispatchers.Main, ApplyParkingHeaderState(this, location, null) as suspend CoroutineScope.() -> Unit)
}

/** The latest prices of the stored default fuel product (the repository asks at most once in ten minutes). */
suspend fun MapViewModel.fetchLatestPrices() {
    mapFilterDataStore.getFuelingLocationFiltersOnce().defaultProductId?.let { withContext(Dispatchers.IO) { fuelingLocationRepository.updateFuelPrices(it) } }
}

/** The parking sheet's start found no product or no vehicle to park with. */
fun MapViewModel.setParkingError(visible: Boolean) = setState(getState().copy(showStartParkingTransactionNoProductErrorDialog = visible))

/** What a parking transaction's failed step was, as its error dialog tells it. */
enum class ChargingEvent { STOP }

/** An active parking's point of sale that can't be found on the map. */
fun MapViewModel.showFeatureNotFound(visible: Boolean) = setState(getState().copy(showActiveParkingTransactionNotFoundErrorDialog = visible))

/** The parking sheet's start has no point of sale to park at. */
fun MapViewModel.setNoPointOfSale(visible: Boolean) = setFilterEnabled(visible)

/** Stops [transaction] from the parking sheet; the active ones load again, a failure shows the general error. */
suspend fun MapViewModel.stopParkingTransaction(transaction: ParkingTransaction) {
    try {
        stopParkingTransactionUseCase.syncTransaction(transaction)
        parkingTransactionRepository.fetchActiveTransactions(false)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Timber.e(e, "failed to stop the parking transaction")
        setState(getState().copy(showGeneralErrorDialog = true))
    }
}

/** The stop confirmation's answer for the active transaction [transactionId]: confirmed, it stops. */
suspend fun MapViewModel.endParkingTransaction(transactionId: String, isConfirmed: Boolean) {
    if (isConfirmed) getState().activeParkingTransactions.firstOrNull { it.id == transactionId }?.let { stopParkingTransaction(it) }
}

/**
 * The quick filters open or close (the bound reference of DetailsActionReference's kind 29): the
 * flag is stored, which the map follows, and the button's click is logged with the state it had.
 */
fun MapViewModel.toggleQuickFilterCollapsedState() {
    val collapsed = getState().quickFiltersCollapsed
    viewModelScope.launch { PreferenceUtils.setBooleanPreference(mapFilterDataStore.store, !collapsed, mapFilterDataStore.quickFilterCollapsed) }
    ViewUtils.logCustomEvent(AnalyticsEvent.MAP_QUICK_FILTERS_BUTTON, NotificareEventsModuleImpl, "map_quick_filters_click", ViewUtils.singletonMap("open", collapsed))
}

/** A quick filter switched on the map, stored as the filters screen stores that switch; the map follows the store. */
fun MapViewModel.toggleQuickFilter(type: LocationCategory) {
    val show = type !in getState().selectedQuickFilters.orEmpty()
    viewModelScope.launch {
        with(mapFilterDataStore) {
            when (type) {
                LocationCategory.REGULAR_CHARGING_LOCATIONS -> setChargingFilterState(show)
                LocationCategory.FAST_CHARGING_LOCATIONS -> setChargingStationsEnabled(show)
                LocationCategory.FUELING_LOCATIONS -> setFuelingLocationsEnabled(show)
                LocationCategory.PARKING_ZONES -> setParkingZonesEnabled(show)
                LocationCategory.CARWASH_LOCATIONS -> setCarwashEnabled(show)
            }
        }
    }
}
