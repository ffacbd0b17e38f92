/*
 * Holds the map screen's state and loads what it shows: it tracks the camera's bounds and zoom
 * and, once zoom passes a threshold, loads charging, fueling, carwash and parking locations for
 * the visible area. The screen's state is one MapState held in uiState, and the methods here
 * change it by copying the current snapshot and handing the copy to setState. Work runs in
 * viewModelScope, mostly on Dispatchers.IO, through task objects that are given this view model
 * and report back through its setters. The init block starts the startup tasks and the filter
 * collection. Debouncers hold back bursts of calls, and a Timer ticks every minute from
 * startMinuteTimer until onCleared cancels it.
 */
package app.map

import analytics.AnalyticsEvent
import analytics.AnalyticsEventManager
import analyticsextensions.track
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth3.AuthRepository as AuthenticationRepository
import app.carwash.cache.CarwashRepository as CarwashLocationRepository
import app.carwash.map.CarwashFeatureProvider as GetCarwashLocationsUseCase
import app.charging3.SubscriptionRepository as ChargingLocationRepository
import app.charging2.ZalriVanDetails
import chargingusecases.GetChargingLocationsUseCase
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.MultiPolygon
import com.mapbox.geojson.Point
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.MapController
import app.licenseplate.EncryptedPreferences as AppPreferences
import app.licenseplate.SingleLauncher as SingleArgDebouncer
import app.licenseplate.TripleLauncher as TripleDebouncer
import config.sync.ServiceConfigFetcher as ConfigRepository
import dateutils.today
import app.filter.CarwashLocationFilter as CarwashFilter
import app.filter.ZalriVanFilter as ChargingFilter
import app.filter.FuelingLocationFilter as FuelingFilter
import app.filter.ParkingFilter
import app.fuel.FuelPriceRepository as FuelingLocationRepository
import data.fueling.FuelingLocationDetails
import data.fueling.FuelingLocationPrice as FuelingLocationPriceDetails
import fuelingprice.PriceStatus
import app.fueling3.FuelingLocationHolder as GetFuelingLocationsUseCase
import geo.GeoUtils
import geo.MapUtils
import java.time.Duration
import java.time.ZonedDateTime
import java.util.Timer
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import kotlinx.datetime.LocalDate
import app.location.SaveableLocation
import app.map.ui.MapShortcut
import app.settings.FilterPreferences as MapFilterDataStore
import maplayers.MapLayerConfig
import maplayers.MapLayerDetailLevel
import maplayers.MapLayerType
import app.map.MapMode
import app.parking7.ParkingZoneRepository as ParkingRepository
import app.parking7.FetchNearbyParkingJob as ZoneAvailabilityTask
import app.coroutine.ParkingTransactionRepository
import app.parking4.ParkingTransaction
import map.bounds.ParkingMapFeatures as GetParkingPointOfSaleLocationsUseCase
import map.bounds.TransitionRegistrar as StartParkingTransactionUseCase
import map.bounds.ParkingTransactionSync as StopParkingTransactionUseCase
import app.charging.ui.PlaceQuery
import app.parking3.ParkingPointOfSaleLocationEntity
import re.notifica.internal.modules.NotificareEventsModuleImpl
import savedlocationmodel.SavedLocation
import savedlocations.SavedLocationsRepository
import savedlocationsusecases.RemoveSavedLocationsByIdUseCase
import app.search.SearchRepository
import app.fuel.compose.SharedUtils as MapSelection
import tariffs.TariffGroup
import tariffs.TariffKind
import tasks.MapTask
import timber.log.Timber
import timeutils.fromEpochMillis
import timeutils.isToday
import timeutils.now
import timeutils.parseDateTime
import tracking.logCustomEvent as logNotificareEvent
import app.db.UserRepository
import kotlinx.coroutines.CoroutineScope
import app.map.ApplyParkingHeaderState as ShowConnectorStatusesTask
import app.map.ClearParkingHeaderState as ConnectorStatusFailedTask
import app.map.ApplySelectedFeatureJob as SelectParkingFeatureTask
import kotlin.concurrent.timerTask
import app.map.DelegateCoroutine as StartupRefreshTask
import app.map.PostFeatureListUpdate as ApplyTariffGroupsTask
import app.map.PostListUpdate as ApplyParkingTariffsTask
import app.map.LoadFeatureCollectionJob as LoadCarwashLocationsTask
import app.map.ZalriVanAvailabilityJob as SelectZalriVanTask
import app.map.FeaturesLoadContinuation as LoadFuelingLocationsTask
import app.map.LoadListJob as SaveLocationTask
import app.map.FlagUpdater as ParkingFlagUpdate
import app.map.StringSetToggler as ParkingMessageUpdate

/**
 * Every dependency is a public constructor property, and the launched tasks are handed this view
 * model rather than single repositories.
 */
class MapViewModel(
    val zalriVanRepository: ChargingLocationRepository,
    val fuelingLocationRepository: FuelingLocationRepository,
    val authenticationRepository: AuthenticationRepository,
    val carwashLocationRepository: CarwashLocationRepository,
    val savedLocationsRepository: SavedLocationsRepository,
    val parkingRepository: ParkingRepository,
    val userRepository: UserRepository,
    val parkingTransactionRepository: ParkingTransactionRepository,
    val startParkingTransactionUseCase: StartParkingTransactionUseCase,
    val stopParkingTransactionUseCase: StopParkingTransactionUseCase,
    val searchRepository: SearchRepository,
    val getChargingLocationsUseCase: GetChargingLocationsUseCase,
    val getFuelingLocationsUseCase: GetFuelingLocationsUseCase,
    val getCarwashLocationsUseCase: GetCarwashLocationsUseCase,
    val getParkingPointOfSaleLocationsUseCase: GetParkingPointOfSaleLocationsUseCase,
    val mapFilterDataStore: MapFilterDataStore,
    val preferences: AppPreferences,
    val analyticsEventManager: AnalyticsEventManager,
    val configRepo: ConfigRepository,
    val removeSavedLocationsByIdUseCase: RemoveSavedLocationsByIdUseCase
) : ViewModel() {

    /**
     * Null until the camera reports its area; while it is null, none of the location loads or
     * refreshParkingZonesIfNeeded starts any work.
     */
    var visibleBounds: CoordinateBounds? = null
    /**
     * A zoom of 0.0 means it is not yet known, and every zoom gate below rejects it even though
     * the thresholds alone would also reject it.
     */
    var zoomLevel: Double = 0.0
    /**
     * Non-null exactly while the minute ticker runs: startMinuteTimer only starts one when this is
     * null, and onCleared cancels it and sets it back to null.
     */
    var minuteTimer: Timer? = null
    /**
     * Each of these holds the Job of the most recent load of its kind; every new load replaces the
     * reference.
     */
    var chargingLocationsJob: Job? = null
    var fuelingLocationsJob: Job? = null
    var carwashLocationsJob: Job? = null
    var parkingZonesJob: Job? = null
    /**
     * refreshParkingZonesIfNeeded reads the minimal parking layer's minimum zoom from here, and
     * falls back to 14 when the list is null or has no such layer.
     */
    var mapLayerConfigs: List<MapLayerConfig>? = null
    var mapController: MapController? = null
    /**
     * recenterOnUserLocation only moves the camera when this is set.
     */
    var userLocation: Point? = null
    /** The user's location under the name the location listener and the search set and read it by. */
    var selectedPoint: Point?
        get() = userLocation
        set(value) {
            userLocation = value
        }
    /** The location puck's position listener (CarwashLocationSelectListener), kept while the puck follows the user. */
    var stateHolder: PointSelectedCallback? = null

    /**
     * The initial MapState is built by position, so the arguments must follow the order of
     * MapState's constructor; named copy calls are used everywhere else.
     */
    val uiState: MutableState<MapState> = mutableStateOf(
        MapState(
            false, null, true, false, null, false, false, false, false, null,
            NoSelection, null, false, null, null, true, true, null, false, false,
            emptyList(), false, false, null, null, false, false, null, null, false,
            null, null, false, null, null, false, Pair(emptyList<Any>(), ""), null, false, false,
            false, MapOverlay.NONE, null, null, null, null, false, false, null, false,
            false, null, null, null, false, null, null, null, null, null,
            emptyList(), false, false, ParkingTutorialState.NONE
        )
    )
    val listState: MutableState<List<Any>> = mutableStateOf(emptyList())
    /**
     * The last list seen from the repository, written both by the listener callback and by
     * loadSavedLocations.
     */
    var savedLocations: List<SavedLocation> = emptyList()
    /** The favourite locations loaded as map shortcuts (MapLocationsLoader). */
    @JvmField
    val filtersState: MutableState<List<MapShortcut>> = mutableStateOf(emptyList())

    /**
     * Runs MainDebounceTask on the main dispatcher with a 200 ms wait. Each debouncer gets its own
     * new Ref cells, so no two of them share state.
     */
    val mainDebouncer = SingleArgDebouncer(
        Ref.ObjectRef(), Ref.ObjectRef(), viewModelScope + Dispatchers.Main, 200L, MainDebounceTask(this, null)
    )
    /**
     * The same kind of launcher as mainDebouncer, but it waits 1000 ms and runs IoDebounceTask on
     * IO.
     */
    val ioDebouncer = SingleArgDebouncer(
        Ref.ObjectRef(), Ref.ObjectRef(), viewModelScope + Dispatchers.IO, 1000L, IoDebounceTask(this, null)
    )
    /** The charging load's stations in view, held back as IO work: their availability is refreshed. */
    val detailsDebouncer = SingleArgDebouncer(
        Ref.ObjectRef(), Ref.ObjectRef(), viewModelScope + Dispatchers.IO, 1000L, ChargingAvailabilityTask(this, null)
    )
    // Kind 0 of the lowered ActionRunner (a multiplexer that can't be built), as the one-value
    // launcher holding the pair: the latest pair reaches the block a second after the first call.
    val pairDebouncer: (Any?, Any?) -> Any? = SingleArgDebouncer(
        Ref.ObjectRef(), Ref.ObjectRef(), viewModelScope, 1000L, { pair -> (pair as Pair<*, *>).let { MapTask(this, null, 7)(it.first, it.second) } }
    ).let { launcher -> { first, second -> launcher(Pair(first, second)) } }
    /**
     * Takes four Ref cells and no delay argument, and passes its three values to
     * LocationTapHandler.
     */
    val tripleDebouncer = TripleDebouncer(
        Ref.ObjectRef(), Ref.ObjectRef(), Ref.ObjectRef(), Ref.ObjectRef(), viewModelScope,
        LocationTapHandler(this)
    )

    /**
     * Everything started here lives in viewModelScope and is cancelled with it, so none of it
     * needs to be stopped in onCleared.
     */
    init {
        viewModelScope.launch(block = StartupTask(this, null))
        // onCleared sets this back to null, so the repository holds no reference to a cleared view
        // model.
        savedLocationsRepository.listener = this
        // Every emission from the stored filters combined with later filter updates goes to
        // MapFilterCollector for as long as the scope lives.
        MapUtils.combineFlows(
            mapFilterDataStore.readFilters(mapFilterDataStore.store),
            mapFilterDataStore.filterUpdates,
            true
        ).onEach(MapFilterCollector(this, null)).launchIn(viewModelScope)
        viewModelScope.launch(block = StartupObserverTask(this, null))
        viewModelScope.launch(block = StartupRefreshTask(this))
        viewModelScope.launch { FilteredLocationsUpdater(this@MapViewModel) }
    }

    /**
     * From API 33 onward, notifications need a runtime permission, so the state flag asks the UI
     * to check it; on older versions notifications are enabled straight away.
     */
    fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= 33) {
            // newState is taken before hideNotificationPermission runs, so the setState after it
            // leaves the flag true.
            val newState = getState().copy(checkNotificationsPermission = true)
            hideNotificationPermission()
            setState(newState)
            return
        }
        viewModelScope.launch { enableRemoteNotifications() }
    }

    /**
     * The order of the checks sets the priority. With an approval count of 1 or more the result is
     * CONFIRMED_MULTIPLE_USERS even for an old price. With no approvals, a price dated more than a
     * day ago is PRICE_OUTDATED. A recent price whose originalPrice is 1.89 while price is 1.95
     * gives USER_FEEDBACK_PRICE. A null or equal originalPrice gives NONE.
     */
    fun getPriceStatus(priceDetails: FuelingLocationPriceDetails): PriceStatus {
        if (priceDetails.approvalCount >= 1) {
            return PriceStatus.CONFIRMED_MULTIPLE_USERS
        }
        val oneDayAgo = now().minusDays(1L)
        if (priceDetails.date < oneDayAgo) {
            return PriceStatus.PRICE_OUTDATED
        }
        val feedbackPrice = priceDetails.originalPrice
        if (feedbackPrice != null && feedbackPrice != priceDetails.price) {
            return PriceStatus.USER_FEEDBACK_PRICE
        }
        return PriceStatus.NONE
    }

    /**
     * Makes two lookups and lets no exception out. If the station lookup fails or returns null,
     * the result is (null, null). If there is no product with the id fuelType, or it has no price
     * id, the result is (details, null). If the price lookup fails, the error is logged and the
     * result is also (details, null).
     */
    suspend fun fetchFuelingLocationDetails(
        locationId: String,
        fuelType: String
    ): Pair<FuelingLocationDetails?, FuelingLocationPriceDetails?> {
        val details: FuelingLocationDetails? = try {
            fuelingLocationRepository.syncStationPrices(locationId)
        } catch (e: Exception) {
            Timber.e(e, "Error fetching FuelingLocationDetails for locationId: $locationId")
            null
        }
        if (details == null) {
            Timber.Forest.d("FuelingLocationDetails not found for locationId: $locationId")
            return Pair(null, null)
        }
        // The first product whose id equals fuelType wins when there are duplicates.
        val fuelProduct = details.products.firstOrNull { it.id == fuelType }
        val priceId = fuelProduct?.price?.id
        if (priceId == null) {
            return Pair(details, null)
        }
        var priceDetails: FuelingLocationPriceDetails? = null
        try {
            priceDetails = fuelingLocationRepository.fetchMapStation(priceId)
        } catch (e: Exception) {
            Timber.e(e, "Error fetching FuelingLocationPriceDetails for priceId: $priceId")
        }
        return Pair(details, priceDetails)
    }

    /**
     * Matches by id only; a null location gives null, and with duplicate ids the first match is
     * returned.
     */
    fun findSavedLocation(locations: List<SavedLocation>, location: ZalriVanDetails?): SavedLocation? {
        if (location == null) {
            return null
        }
        return locations.firstOrNull { it.id == location.id }
    }

    /**
     * Needs a zoom of at least 9 and known bounds. At zoom 8.7 nothing is launched and the carwash
     * locations already loaded are left as they are.
     */
    fun loadCarwashLocations(filter: CarwashFilter) {
        val zoom = zoomLevel
        if (zoom != 0.0 && zoom >= 9.0) {
            val bounds = visibleBounds
            if (bounds != null) {
                carwashLocationsJob = viewModelScope.launch(
                    Dispatchers.IO,
                    block = { LoadCarwashLocationsTask(this@MapViewModel, bounds, filter)() }
                )
            }
        }
    }

    /**
     * A null answer clears both the tariffs and the tariff groups. Otherwise it waits 300 ms,
     * applies the single tariffs only when time falls today, and always applies the groups. Both
     * apply calls do nothing unless a parking point of sale is selected.
     */
    suspend fun loadParkingTariffs(locationId: String, time: ZonedDateTime) {
        val tariffGroups = parkingRepository.getZonesForDate(locationId, time)
        if (tariffGroups == null) {
            applyParkingTariffs(null)
            applyParkingTariffGroups(null)
            return
        }
        delay(300L)
        if (isToday(time)) {
            applyParkingTariffs(tariffGroups)
        }
        applyParkingTariffGroups(tariffGroups)
    }

    /** The saved locations repository's listener: keeps the view model's copy of the stored list. */
    fun onSavedLocationsChanged(locations: List<SavedLocation>) {
        savedLocations = locations
        // The loader is given the received list itself, not the field, and runs on IO.
        viewModelScope.launch(Dispatchers.IO, block = MapLocationsLoader(this, locations))
    }

    /**
     * Also stores the list, so savedLocations matches what the caller gets back.
     */
    suspend fun loadSavedLocations(): List<SavedLocation> {
        val locations = savedLocationsRepository.getSavedLocations()
        savedLocations = locations
        return locations
    }

    /**
     * When filter is null, the stored parking filter is read once. The selection is cleared when
     * there is no point or bounds, parking is hidden, or zoom is below 14.99: zoom 14.98 clears it
     * and zoom 15 goes on. The clear only happens when a shortcut is shown, which avoids a
     * needless switch to Main.
     */
    suspend fun updateSelectedParkingFeature(point: Point?, bounds: CoordinateBounds?, filter: ParkingFilter?) {
        val parkingFilter = filter ?: mapFilterDataStore.getParkingZoneFiltersOnce()
        if (point == null || bounds == null || !parkingFilter.show || zoomLevel < 14.99) {
            if (getState().parkingPointOfSaleLocationShortcut == null) {
                return
            }
            selectParkingFeature(null)
            return
        }
        val center = bounds.center()
        // Only look the point up while the camera is centred on it
        if (!(MapUtils.distance(point, center, "meters") <= 50)) {
            if (getState().parkingPointOfSaleLocationShortcut == null) {
                return
            }
            selectParkingFeature(null)
            return
        }
        // A shortcut already shown is kept while the camera stays within 50 m of the point, so
        // small pans do not repeat the zone lookup.
        if (getState().parkingPointOfSaleLocationShortcut != null) {
            return
        }
        // May select null when the point is in no zone or the zone has no points of sale.
        val feature = findNearestPointOfSale(point)
        selectParkingFeature(feature)
    }

    /**
     * Goes through updateParkingState, so it changes nothing while no parking point of sale is
     * selected; the same holds for setParkingMessage.
     */
    fun setParkingInProgress(value: Boolean) {
        updateState(ParkingFlagUpdate(value, 0))
    }

    fun setParkingMessage(visible: Boolean, message: String) {
        updateState(ParkingMessageUpdate(message, visible, 1))
    }

    /**
     * Runs only while the state is NONE, so once it is INTRO or any other value it is never
     * recomputed here. The intro shows only if the tutorial has not been marked shown, the user
     * has vehicles and products, at least one point of sale is loaded, the parking filter is on,
     * and the stored show-after time is in the past.
     */
    suspend fun updateParkingTutorialState() {
        if (getState().parkingTutorialState != ParkingTutorialState.NONE) {
            return
        }
        val parkingSetup = getState().user
        val hasParkingSetup = parkingSetup != null &&
            !parkingSetup.vehicles.isNullOrEmpty() &&
            !parkingSetup.products.isEmpty()
        val hasPointsOfSale = (getState().parkingPointOfSaleLocationsPair?.first as FeatureCollection?)?.features()?.isEmpty() == false
        val parkingEnabled = mapFilterDataStore.getParkingZoneFiltersOnce().show
        val firstPointOfSale = (getState().parkingPointOfSaleLocationsPair?.first as FeatureCollection?)?.features()?.firstOrNull()
        val hasFirstPointOfSale = firstPointOfSale != null
        val showAfterMillis = preferences.prefs.getLong("key_show_parking_tutorial_after", 0L)
        // A stored 0 or a missing key gives null, and then isDue is false, so without a stored
        // time the intro never shows.
        val showAfter = if (showAfterMillis != 0L) fromEpochMillis(showAfterMillis) else null
        val isDue = showAfter != null && showAfter.isBefore(ZonedDateTime.now())
        val showIntro = !preferences.prefs.getBoolean("parking_tutorial_shown", false) &&
            hasParkingSetup && hasPointsOfSale && parkingEnabled && hasFirstPointOfSale && isDue
        setState(
            getState().copy(
                parkingTutorialState = if (showIntro) ParkingTutorialState.INTRO else ParkingTutorialState.NONE
            )
        )
    }

    /**
     * The zoom gate compares rounded values. Zoom 13.6 rounds to 14 and passes against the default
     * minimum of 14, and a layer minimum of 14.4 also rounds to 14. A filter that is missing or
     * hidden stops the refresh.
     */
    suspend fun refreshParkingZonesIfNeeded() {
        val bounds = visibleBounds ?: return
        val parkingLayer = mapLayerConfigs?.firstOrNull {
            it.type == MapLayerType.PARKING && it.detailLevel == MapLayerDetailLevel.MINIMAL
        }
        val minZoom = parkingLayer?.minZoom ?: 14.0
        val parkingFilter = mapFilterDataStore.getParkingZoneFilters().first()
        val parkingEnabled = parkingFilter != null && parkingFilter.show
        val zoom = zoomLevel
        if (zoom == 0.0 || zoom.roundToInt() < minZoom.roundToInt() || !parkingEnabled) {
            return
        }
        // The zones and points of sale are reloaded, both with null filters, only when the task
        // reports true.
        val zonesChanged = ZoneAvailabilityTask(bounds, parkingRepository).invoke()
        if (zonesChanged) {
            loadParkingZones(null)
            loadParkingPointsOfSale(null)
        }
    }

    fun getState(): MapState = uiState.value

    /**
     * Needs a zoom of at least 14 and known bounds; unlike the other loads it is launched without
     * an explicit dispatcher.
     */
    fun loadParkingZones(filter: ParkingFilter?) {
        val zoom = zoomLevel
        if (zoom != 0.0 && zoom >= 14.0) {
            val bounds = visibleBounds
            if (bounds != null) {
                parkingZonesJob = viewModelScope.launch(block = LoadParkingZonesTask(this, bounds, filter, null))
            }
        }
    }

    /**
     * Has no zoom or bounds check of its own, and returns the Job so the caller can wait for it or
     * cancel it.
     */
    fun loadParkingPointsOfSale(filter: ParkingFilter?): Job {
        return viewModelScope.launch(Dispatchers.IO, block = LoadParkingPointsOfSaleTask(filter, this, null))
    }

    /**
     * The location type comes from the selection's class, and any other selection gives an empty
     * string. The event goes to the tracking helper under the name map_location_marker_click.
     */
    fun trackMarkerClick(locationId: String, selection: MapSelection) {
        val event = AnalyticsEvent.MAP_LOCATION_MARKER
        val locationType = when (selection) {
            is ZalriVanSelection -> "charging_location"
            is FuelingLocationSelection -> "fueling_location"
            is CarwashLocationSelection -> "carwash_location"
            is ParkingPointOfSaleSelection -> "parking_point_of_sale_location"
            else -> ""
        }
        logNotificareEvent(
            event,
            NotificareEventsModuleImpl,
            "map_location_marker_click",
            mapOf("location_id" to locationId, "location_type" to locationType)
        )
    }

    /**
     * Closes the confirmation dialog and clears the submitting flag before submitting, with the
     * checkbox value replaced by confirmed.
     */
    fun submitParkingData(data: ParkingTransactionData, confirmed: Boolean) {
        setPendingParkingData(null)
        setParkingSubmitting(false)
        submitParking(data.copy(isCheckboxChecked = confirmed))
    }

    fun dismissSaveLocation() {
        setState(getState().copy(showRemoveSavedLocationDialog = null))
    }

    /**
     * Closes the search and stops following the user even when no location is known, in which case
     * the camera is not moved.
     */
    fun recenterOnUserLocation() {
        setState(getState().copy(isSearchExpanded = false, isSearchFocused = false, isFollowingUser = false))
        val location = userLocation
        if (location != null) {
            setState(getState().copy(centerUserLocation = location))
        }
    }

    /**
     * The first property found decides the type, checked in this order: charging, fueling,
     * carwash, parking. Unlike the other branches, the fueling branch does not set selectedMarker
     * itself; it hands the selection to loadFuelingDetails. Each click is tracked after its load
     * is launched.
     */
    fun onFeatureClick(feature: Feature) {
        // The coordinates are only checked for presence, and a feature lacking either one is
        // ignored; their values are not used.
        feature.getNumberProperty("longitude_feature_property")?.toDouble() ?: return
        feature.getNumberProperty("latitude_feature_property")?.toDouble() ?: return
        if (feature.hasProperty("charging_location_id_feature_property")) {
            val locationId = feature.getStringProperty("charging_location_id_feature_property")
            val selection = ZalriVanSelection(feature)
            setState(getState().copy(selectedMarker = selection))
            viewModelScope.launch(Dispatchers.IO, block = { SelectZalriVanTask(this@MapViewModel, feature)() })
            trackMarkerClick(locationId!!, selection)
            return
        }
        if (feature.hasProperty("fueling_location_id_feature_property")) {
            val locationId = feature.getStringProperty("fueling_location_id_feature_property")
            val selection = FuelingLocationSelection(feature)
            viewModelScope.launch(Dispatchers.IO) { loadFuelingDetails(feature, this@MapViewModel, selection) }
            trackMarkerClick(locationId!!, selection)
            return
        }
        if (feature.hasProperty("carwash_location_id_feature_property")) {
            val locationId = feature.getStringProperty("carwash_location_id_feature_property")
            val selection = CarwashLocationSelection(feature)
            setState(getState().copy(selectedMarker = selection))
            viewModelScope.launch(Dispatchers.IO, block = SelectCarwashLocationTask(this, feature))
            trackMarkerClick(locationId!!, selection)
            return
        }
        if (feature.hasProperty("parking_point_of_sale_location_id_feature_property")) {
            val locationId = feature.getStringProperty("parking_point_of_sale_location_id_feature_property")
            val selection = ParkingPointOfSaleSelection(feature)
            setState(getState().copy(selectedMarker = selection))
            viewModelScope.launch { loadParkingLocation(feature) }
            trackMarkerClick(locationId!!, selection)
        }
    }

    /**
     * Resets the marker, all three detail states and the fueling list together, so no details
     * panel is left open for a marker that is gone.
     */
    fun clearSelection() {
        setState(
            getState().copy(
                selectedMarker = NoSelection,
                showFuelingLocationsSummaryList = false,
                selectedZalriVan = null,
                selectedCarwashLocation = null,
                selectedParkingPointOfSaleLocation = null,
                isFuelingListMode = false
            )
        )
    }

    /**
     * The analytics event depends only on whether time is null, and it fires even when nothing
     * changes. With no transaction, the time is stored in the parking state for the new
     * transaction, and setting a time may show the end-time indication. With a transaction whose
     * parsed stop already equals time, nothing is sent; otherwise UpdateScheduledStopTask sends
     * the change.
     */
    fun setScheduledStop(transaction: ParkingTransaction?, time: ZonedDateTime?) {
        if (time != null) {
            analyticsEventManager.track(AnalyticsEvent.LOCATION_DETAILS_PARKING_CONFIRM_SCHEDULED_STOP_BUTTON)
        } else {
            analyticsEventManager.track(AnalyticsEvent.LOCATION_DETAILS_PARKING_REMOVE_SCHEDULED_STOP_BUTTON)
        }
        if (transaction == null) {
            if (time != null) {
                showParkingEndTimeIndicationIfNeeded()
            }
            updateParkingState { it.copy(newParkingTransactionScheduledStop = time) }
            return
        }
        val scheduledStop = transaction.scheduledStop
        if ((if (scheduledStop != null) parseDateTime(scheduledStop) else null) == time) {
            return
        }
        viewModelScope.launch(block = UpdateScheduledStopTask(this, transaction, time, null))
    }

    fun showSaveLocation(saveableLocation: SaveableLocation) {
        setState(getState().copy(showRemoveSavedLocationDialog = saveableLocation))
    }

    /**
     * The removal runs on IO; the list changes reach this view model later through the repository
     * listener.
     */
    fun removeSavedLocations(savedLocations: List<SavedLocation>) {
        viewModelScope.launch(Dispatchers.IO, block = RemoveSavedLocationsTask(this, savedLocations))
    }

    /**
     * Replaces the whole snapshot with no merging, so a caller holding an older copy overwrites
     * any change made since it took that copy.
     */
    fun setState(newState: MapState) {
        uiState.value = newState
    }

    /**
     * Skipped when no parking point of sale is selected; otherwise the update runs on Main.
     */
    suspend fun applyParkingTariffs(tariffGroups: List<TariffGroup>?) {
        if (getState().selectedParkingPointOfSaleLocation != null) {
            withContext(Dispatchers.Main, ApplyParkingTariffsTask(this, tariffGroups, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    /**
     * The base tariffs are the fares of the first BASE group, and any later BASE group is ignored.
     * The additional tariffs are the fares of every ADDITIONAL group, flattened. For example, BASE
     * [a, b], ADDITIONAL [c] and ADDITIONAL [d] give base [a, b] and additional [c, d]. Null
     * groups give null for both.
     */
    suspend fun applyParkingTariffGroups(tariffGroups: List<TariffGroup>?) {
        if (getState().selectedParkingPointOfSaleLocation != null) {
            val baseTariffs = tariffGroups
                ?.firstOrNull { it.type == TariffKind.BASE }
                ?.fares
                ?.toList()
            val additionalTariffs = tariffGroups
                ?.filter { it.type == TariffKind.ADDITIONAL }
                ?.flatMap { it.fares }
                ?.toList()
            withContext(Dispatchers.Main, ApplyTariffGroupsTask(this, baseTariffs, additionalTariffs, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    fun setMapStyleMenuVisible(visible: Boolean) {
        setState(getState().copy(showMapStyleMenu = visible))
    }

    /**
     * The disclaimer event is tracked on every call, whether the dialog opens or closes.
     */
    fun setConnectorDisclaimerVisible(visible: Boolean) {
        setState(getState().copy(showConnectorAvailabilityDisclaimerDialog = visible))
        analyticsEventManager.track(AnalyticsEvent.LOCATION_DETAILS_CHARGING_CONNECTOR_AVAILABILITY_DISCLAIMER_BUTTON)
    }

    /**
     * The list and the list mode always take the same value; only opening the list is tracked.
     */
    fun setFuelingSummaryListVisible(visible: Boolean) {
        setState(getState().copy(showFuelingLocationsSummaryList = visible, isFuelingListMode = visible))
        if (visible) {
            analyticsEventManager.track(AnalyticsEvent.MAP_FUELING_SUMMARY_LIST_BUTTON)
        }
    }

    fun setFilterMenuVisible(visible: Boolean) {
        setState(getState().copy(showFilterMenu = visible))
    }

    /**
     * Showing or hiding the filter sheet also closes the search.
     */
    fun setFilterSheetVisible(visible: Boolean) {
        setState(getState().copy(isSearchExpanded = false, isSearchFocused = false, isFilterSheetVisible = visible))
    }

    /**
     * The mode is stored in fuelingLocationsSummaryTutorialState, and null becomes MapMode.NONE.
     */
    fun setMapMode(mapMode: MapMode?) {
        setState(getState().copy(fuelingLocationsSummaryTutorialState = mapMode ?: MapMode.NONE))
    }

    fun setParkingPriceInfo(priceInfo: Pair<*, *>?) {
        setState(getState().copy(parkingPriceInfo = priceInfo))
    }

    fun setParkingSummaryVisible(visible: Boolean) {
        setState(getState().copy(showParkingSummary = visible))
    }

    fun setParkingTimePickerVisible(visible: Boolean) {
        setState(getState().copy(showParkingTimePicker = visible))
    }

    /**
     * Without a selected parking point of sale the state does not change, but opening the picker
     * is still tracked.
     */
    fun setVehicleSelectionVisible(visible: Boolean) {
        updateParkingState { it.copy(showVehiclePickerBottomSheet = visible) }
        if (visible) {
            analyticsEventManager.track(AnalyticsEvent.LOCATION_DETAILS_PARKING_VEHICLE_BUTTON)
        }
    }

    fun setParkingTransactionData(data: ParkingTransactionData?) {
        setState(getState().copy(showStartParkingTransactionPermissionDialog = data))
    }

    fun setActiveTransaction(transaction: ParkingTransaction?) {
        setState(getState().copy(activeTransaction = transaction))
    }

    fun setPendingParkingData(data: ParkingTransactionData?) {
        setState(getState().copy(showStartParkingTransactionConfirmationDialog = data))
    }

    /** A parking transaction's step failed at the server: the step and the server's error, for its dialog. */
    fun setError(error: Pair<ChargingEvent, Exception?>) {
        setState(getState().copy(showParkingTransactionExceptionErrorDialog = error))
    }

    /** The general error dialog (SetLoadingCoroutine shows it under this name, a failed parking step). */
    fun setFilterEnabled(visible: Boolean) {
        setState(getState().copy(showGeneralErrorDialog = visible))
    }

    /** The network error dialog for [error] (SelectFilterCoroutine hands a failed step's error on under this name). */
    fun setSelectedFilter(error: app.error.FailureException?) {
        setState(getState().copy(showNetworkExceptionErrorDialog = error))
    }

    fun setParkingSubmitting(submitting: Boolean) {
        setState(getState().copy(isParkingSubmitting = submitting))
    }

    /**
     * The coroutines stop with viewModelScope; the listener and the Timer thread are outside the
     * scope, so they are released here.
     */
    override fun onCleared() {
        savedLocationsRepository.listener = null
        minuteTimer?.cancel()
        minuteTimer = null
    }

    fun setSearchResults(results: List<Any>?) {
        setState(getState().copy(searchResults = results))
    }

    /**
     * The preference holds an ISO date. The indication shows when the date is missing or is not
     * today. This method only reads the preference and never writes it.
     */
    fun showParkingEndTimeIndicationIfNeeded() {
        var shownOn: LocalDate? = null
        val stored = preferences.prefs.getString("key_has_shown_parking_end_time_indication", null)
        if (stored != null) {
            shownOn = LocalDate.parse(stored)
        }
        if (shownOn != today()) {
            setState(getState().copy(showParkingEndTimeIndication = true))
        }
    }

    /**
     * The first tick comes at the start of the next minute, then one every 60 s. At 10:15:42.300,
     * adding one minute and setting the seconds to zero gives 10:16:00.300, because the fraction
     * of a second is kept, so the delay is 18,000 ms. Timer(false) runs on a non-daemon thread,
     * and each tick launches ClearSelectionAction on IO.
     */
    fun startMinuteTimer() {
        if (minuteTimer == null) {
            viewModelScope.launch(Dispatchers.IO, block = MinuteTimerStartTask(this, null))
            val currentTime = now()
            // First tick at the start of the next minute, then every minute
            val initialDelay = Duration.between(currentTime, currentTime.plusMinutes(1L).withSecond(0)).toMillis()
            val timer = Timer(false)
            timer.scheduleAtFixedRate(timerTask { viewModelScope.launch(Dispatchers.IO, block = ClearSelectionAction(this@MapViewModel, null) as suspend CoroutineScope.() -> Unit) }, initialDelay, 60000L)
            minuteTimer = timer
        }
    }

    fun setLocationSaved(saveableLocation: SaveableLocation, saved: Boolean) {
        // The first two ordinals store the saveable location on the charging details, while the
        // next two store the saved flag on the carwash or parking details. A null details object
        // stays null, and any other ordinal throws.
        when (saveableLocation.type.ordinal) {
            0, 1 -> {
                val state = getState()
                val details = getState().selectedZalriVan
                setState(state.copy(selectedZalriVan = details?.copy(savedLocation = saveableLocation)))
            }
            2 -> {
                val state = getState()
                val details = getState().selectedCarwashLocation
                setState(state.copy(selectedCarwashLocation = details?.copy(isSavedLocation = saved)))
            }
            3 -> {
                val state = getState()
                val details = getState().selectedParkingPointOfSaleLocation
                setState(state.copy(selectedParkingPointOfSaleLocation = details?.copy(isSaved = saved)))
            }
            else -> throw NoWhenBranchMatchedException()
        }
        // The save task is launched whichever branch ran.
        viewModelScope.launch(Dispatchers.IO) { SaveLocationTask(this@MapViewModel)() }
    }

    /**
     * Switches to Main for the selection, so callers on IO can use it.
     */
    suspend fun selectParkingFeature(feature: Feature?) {
        withContext(Dispatchers.Main, SelectParkingFeatureTask(this, feature, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * An equal state is left alone, so no new snapshot is made.
     */
    fun setParkingTutorialState(newState: ParkingTutorialState) {
        if (getState().parkingTutorialState == newState) {
            return
        }
        setState(getState().copy(parkingTutorialState = newState))
    }

    /**
     * Returns the refresh Job so the caller can wait for it.
     */
    fun refresh(): Job {
        return viewModelScope.launch(Dispatchers.IO, block = RefreshTask(this, null))
    }

    /**
     * While nothing is selected the field stays null and transform is never called, so parking
     * updates made without a selection are dropped.
     */
    fun updateParkingState(transform: (ParkingState) -> ParkingState) {
        val state = getState()
        val parkingState = getState().selectedParkingPointOfSaleLocation
        setState(state.copy(selectedParkingPointOfSaleLocation = if (parkingState != null) transform(parkingState) else null))
    }

    /** updateParkingState as the lowered steps call it, with their untyped transforms. */
    fun updateState(transform: (ParkingState) -> Any?) = updateParkingState { transform(it) as ParkingState }

    /**
     * Launched on viewModelScope's default main dispatcher.
     */
    fun submitParking(data: ParkingTransactionData) {
        viewModelScope.launch(block = SubmitParkingTask(data, this, null))
    }

    fun hideNotificationPermission() {
        setState(getState().copy(checkNotificationsPermission = false))
    }

    fun clearMessage() {
        setState(getState().copy(message = null))
    }

    fun hideSheet() {
        setState(getState().copy(showBottomSheet = false))
    }

    fun dismissDialog() {
        setState(getState().copy(isDialogShown = false))
    }

    /**
     * Only MultiPolygon zones are checked, and the first zone containing the point wins. The
     * points of sale stored for that zone are loaded and the nearest one is returned as a feature.
     * The result is null when there are no zones, the point is in none of them, the zone has no
     * id, or the zone has no points of sale.
     */
    suspend fun findNearestPointOfSale(point: Point): Feature? {
        val zoneFeatures = getState().parkingZones?.features() ?: return null
        val zone = zoneFeatures.firstOrNull { feature ->
            val geometry = feature.geometry()
            if (geometry !is MultiPolygon) {
                false
            } else {
                // Inside a polygon means inside its outer ring and outside all of its holes
                val polygons = geometry.coordinates()
                var inside = false
                var polygonIndex = 0
                while (polygonIndex < polygons.size && !inside) {
                    // Ring 0 is the outer ring and the following rings are holes. A point inside
                    // ring 0 and also inside ring 1 does not count for that polygon, and the
                    // search goes on to the next polygon.
                    if (GeoUtils.isInRing(point, polygons[polygonIndex][0])) {
                        var inHole = false
                        var ringIndex = 1
                        while (ringIndex < polygons[polygonIndex].size && !inHole) {
                            if (GeoUtils.isInRing(point, polygons[polygonIndex][ringIndex])) {
                                inHole = true
                            }
                            ringIndex++
                        }
                        if (!inHole) {
                            inside = true
                        }
                    }
                    polygonIndex++
                }
                inside
            }
        }
        val zoneId = zone?.getStringProperty("parking_zone_area_id_feature_property") ?: return null
        val dao = parkingRepository.pointOfSaleDao
        val pointsOfSale = MapSelection.runInTransaction(PlaceQuery(zoneId, 3), dao.database, true, false) as List<ParkingPointOfSaleLocationEntity>
        // With equal distances, the first point of sale in the query's order is chosen.
        val nearest = pointsOfSale.minByOrNull {
            MapUtils.distance(point, Point.fromLngLat(it.longitude, it.latitude), "kilometers")
        }
        return nearest?.toFeature()
    }

    /**
     * Needs a zoom of at least 9 and known bounds; force is passed on to the feature load.
     */
    fun loadChargingLocations(filter: ChargingFilter?, force: Boolean) {
        val zoom = zoomLevel
        if (zoom != 0.0 && zoom >= 9.0) {
            val bounds = visibleBounds
            if (bounds != null) {
                chargingLocationsJob = viewModelScope.launch(
                    Dispatchers.IO,
                    block = { loadFeatureCollection(filter, bounds, force) }
                )
            }
        }
    }

    /**
     * Unlike the other loads, it also hides the fueling summary below zoom 9: at 8.5 the summary
     * is hidden and nothing is loaded. The task is launched without an explicit dispatcher.
     */
    fun loadFuelingLocations(filter: FuelingFilter?, force: Boolean) {
        val zoom = zoomLevel
        if (zoom == 0.0 || !(zoom >= 9.0)) {
            setState(getState().copy(showFuelingLocationsSummaryComponent = false))
            return
        }
        val bounds = visibleBounds
        if (bounds != null) {
            fuelingLocationsJob = viewModelScope.launch(block = LoadFuelingLocationsTask(filter, this, bounds, force))
        }
    }
}
