package app.map

import analytics.AnalyticsEvent
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.fueling.FuelingLocationWithProductPriceEntity
import app.locationdetails.ui.FuelingLocationClickHandler
import app.reveal.RevealScopeInstance
import app.ui.alertDialog
import app.ui.map.MapButtonClickHandler
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.isGranted
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapView
import com.mapbox.maps.extension.style.style
import app.map.style.MapStyleBuilder
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.RenderedQueryGeometry
import com.mapbox.maps.RenderedQueryOptions
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import geo.MapUtils
import nl.qualadex.one.R
import nl.qualadex.one.presentation.filters.MapFiltersActivity
import nl.qualadex.one.presentation.welvavo.legend.MapLegendActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalFocusManager
import androidx.hilt.navigation.compose.hiltViewModel
import app.map.ui.FilterPanelContent
import androidx.compose.animation.AnimatedVisibility
import app.ui.map.MapSearchClickHandler
import app.ui.map.SearchResultClickHandler
import app.ui.util.SearchResults
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.CoroutineScope
import mapsearch.MapSearchViewModel
import app.map.ui.FilterCard
import androidx.compose.runtime.collectAsState

/** The tutorial's reveal state, which the map's content registers its tutorial targets in. */
typealias TutorialScope = reveal.RevealManager

/** What the map screen's host does when the map asks to be closed. */
typealias MapCloseHandler = () -> Unit

/** How the camera moves to its new position. */
enum class AnimationType { NONE, EASE, FLY }

/**
 * Moves the camera to [center] at [zoomLevel], leaving [padding] free. The renderer animates the
 * move by [animationType] over [duration] ms; the camera ends where the move ends.
 */
@Suppress("UNUSED_PARAMETER")
fun MapboxMap.animateCamera(
    zoomLevel: Double,
    center: Point,
    animationType: AnimationType,
    duration: Long? = null,
    padding: EdgeInsets? = null,
) {
    setCamera(CameraOptions.Builder().zoom(zoomLevel).center(center).padding(padding).build())
}

/** Asks for the location permissions unless one is granted already; tells which way it went. */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun LocationPermissionRequest(permissions: MultiplePermissionsState, onGranted: () -> Unit, onDenied: () -> Unit) {
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        // Approximate location alone is enough.
        if (result.values.any { it }) onGranted() else onDenied()
    }
    LaunchedEffect(Unit) {
        if (permissions.permissions.any { it.status.isGranted }) {
            onGranted()
        } else {
            launcher.launch(permissions.permissions.map { it.permission }.toTypedArray())
        }
    }
}

/** Tells that the location can't be used; its button opens the app's settings to allow it. */
@Composable
fun LocationServicesDialog(dismissible: Boolean, onDismiss: () -> Unit) {
    val context = LocalContext.current
    alertDialog(
        title = stringResource(R.string.location_services_title),
        message = stringResource(R.string.location_services_message),
        onDismiss = onDismiss,
        positiveButtonText = stringResource(R.string.location_services_settings),
        onPositiveButtonClick = {
            onDismiss()
            context.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            )
        },
        negativeButtonText = stringResource(R.string.cancel),
        onNegativeButtonClick = onDismiss,
        dismissible = dismissible,
    )
}

/**
 * The controls over the map: the user-location button (the tutorial's first location step), the
 * map panel (MapPanel: search and favourites), the shortcut to the point of sale the camera rests on and the
 * selected marker's close button; they stand above the host's active-parking button while
 * [showDialogState] shows it. The filters button starts MapFiltersActivity; the quick filters
 * (FilterCard) switch the kinds of place shown, and the legend's shortcut starts MapLegendActivity.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun MapOverlay(
    tutorialScope: TutorialScope,
    viewModel: MapViewModel,
    analyticsViewModel: MapAnalyticsViewModel,
    onFeatureSelected: (Feature) -> Unit,
    onRequestClose: MapCloseHandler,
    showDialogState: Boolean,
    onLocationSelected: (Feature) -> Unit,
    onClearSelection: () -> Unit,
) {
    val state = viewModel.state
    val context = LocalContext.current
    // The panel's start-up action (the lowered panel's kind 14): the parking tutorial becomes due ten
    // seconds on, in the view model's scope.
    LaunchedEffect(Unit) { viewModel.viewModelScope.launch { ParkingTutorialReminder(viewModel) } }
    Box(Modifier.fillMaxSize()) {
        // The filters of the map's kinds of place, which the quick filters only show while they are on.
        val filters = remember(viewModel) { viewModel.mapFilterDataStore.readFilters(viewModel.mapFilterDataStore.store) }.collectAsState(null).value
        // Below the home container's buttons, which stand over the map's top.
        Column(Modifier.align(Alignment.TopStart).padding(start = 16.dp, end = 16.dp, top = 80.dp)) {
            MapPanel(tutorialScope, viewModel, analyticsViewModel, onFeatureSelected)
            Button(onClick = { context.startActivity(Intent(context, MapFiltersActivity::class.java)) }) {
                Text(stringResource(R.string.map_filters_title))
            }
            FilterCard(
                state.quickFiltersCollapsed,
                filters?.charging?.showChargingLocations == true,
                filters?.fueling?.show == true,
                filters?.parking?.show == true,
                filters?.carwash?.show == true,
                viewModel::toggleQuickFilterCollapsedState,
                state.selectedQuickFilters.orEmpty(),
                viewModel::toggleQuickFilter,
            )
            // The legend's shortcut, while the legend stores it on.
            if (state.showMapLegendShortcut) {
                Button(onClick = { context.startActivity(Intent(context, MapLegendActivity::class.java)) }) {
                    Text(stringResource(R.string.map_legend_title))
                }
            }
        }
        with(RevealScopeInstance(tutorialScope)) {
            Button(
                onClick = {
                    viewModel.state = viewModel.state.copy(checkLocationPermissionsForButton = true)
                    analyticsViewModel.analyticsManager.log(AnalyticsEvent.MAP_USER_LOCATION_BUTTON)
                },
                modifier = Modifier.align(Alignment.CenterEnd).padding(16.dp).revealable(ParkingTutorialState.LOCATION_1),
            ) { Text(stringResource(R.string.map_my_location)) }
        }
        Column(
            Modifier.align(Alignment.BottomCenter).fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = if (showDialogState) 80.dp else 16.dp)
        ) {
            // The point of sale the camera rests on, to open in one tap.
            state.parkingPointOfSaleLocationShortcut?.let { feature ->
                Button(onClick = {
                    onFeatureSelected(feature)
                    analyticsViewModel.analyticsManager.log(AnalyticsEvent.MAP_SHORTCUT_BUTTON)
                }) {
                    Text(feature.getStringProperty("parking_point_of_sale_location_name_feature_property") ?: stringResource(R.string.map_parking_shortcut))
                }
            }
            if (state.showFuelingLocationsSummaryComponent) FuelPriceSummary(viewModel, analyticsViewModel)
            LocationDetailsSheet(viewModel, analyticsViewModel)
            if (state.selectedMarker != NoSelection) {
                Button(onClick = {
                    onClearSelection()
                    viewModel.clearSelection()
                }) { Text(stringResource(R.string.map_clear_selection)) }
            }
        }
    }
}

/**
 * The map's panel as the lowered map sheet joins it, while no marker is selected
 * (FilterPanelContent): the search row (WeightedRevealContent) under the parking tutorial's search
 * step hands a typed query to the search's view model, and the favourites' shortcuts
 * (MapLocationsLoader) show while no results do. The results (SearchResults) hand a chosen place
 * to SearchResultClickHandler, which makes it the searched location (the map flies to it and marks
 * it) or selects a chosen parking location; the row's footer clears the searched location.
 */
@Composable
private fun MapPanel(tutorialScope: TutorialScope, viewModel: MapViewModel, analyticsViewModel: MapAnalyticsViewModel, onFeatureSelected: (Feature) -> Unit) {
    val context = LocalContext.current
    val searchViewModel: MapSearchViewModel = hiltViewModel()
    val search = searchViewModel.getUiState()
    val inputText = remember { mutableStateOf("") }
    val focusManager = LocalFocusManager.current
    val onQuery = { query: String ->
        inputText.value = query
        searchViewModel.updateSearchQuery(viewModel.userLocation, viewModel.visibleBounds?.center(), query)
    }
    AnimatedVisibility(visible = viewModel.state.selectedMarker == NoSelection) {
        FilterPanelContent(
            mode = viewModel.state.parkingTutorialState,
            onQueryChange = viewModel::setParkingTutorialState,
            onPrimaryAction = viewModel::setParkingTutorialShown,
            onSecondaryAction = { viewModel.viewModelScope.launch { viewModel.openAddVehicle(context) } },
            items = viewModel.filtersState.value,
            showResults = search.isSearchEnabled,
            onEmptyAction = MapButtonClickHandler(onFeatureSelected, analyticsViewModel, 0),
            query = inputText.value,
            onQueryUpdate = onQuery,
            onFilterApplied = { focusManager.clearFocus() },
            onCancelFilter = {
                focusManager.clearFocus()
                MapSearchClickHandler(searchViewModel, 5)(false)
            },
            onSelectItem = { MapSearchClickHandler(searchViewModel, 5)(true) },
            scope = tutorialScope,
            onClear = { viewModel.state = viewModel.state.copy(searchLocation = null) },
        )
    }
    SearchResults(
        search.isSearchEnabled,
        search.searchQuery,
        search.geocodingSearchFeatures,
        search.parkingPointOfSaleList,
        search.placeSearchResultWithRelationsList,
        viewModel.userLocation,
        SearchResultClickHandler(1, viewModel, inputText, searchViewModel, focusManager),
        SearchResultClickHandler(0, viewModel, inputText, searchViewModel, focusManager),
        MapSearchClickHandler(searchViewModel, 0),
        search.isGeocodingSearchFeaturesExpanded,
        MapSearchClickHandler(searchViewModel, 1),
        search.isParkingPointOfSaleLocationWithParkingZoneListExpanded,
        MapSearchClickHandler(searchViewModel, 2),
        MapSearchClickHandler(searchViewModel, 3),
        MapSearchClickHandler(searchViewModel, 4),
    )
}

/**
 * The fuel price summary: the stations in view priced for the default product, cheapest first
 * (as the fueling load sorted them); the cheapest and the dearest are a tap away, and the list
 * button shows them all. A tap selects the station, as its marker would, and is logged as the
 * button or list item it was.
 */
@Composable
private fun FuelPriceSummary(viewModel: MapViewModel, analyticsViewModel: MapAnalyticsViewModel) {
    @Suppress("UNCHECKED_CAST")
    val summary = viewModel.state.fuelingLocationsSummaryPair as Pair<List<FuelingLocationWithProductPriceEntity>, String>
    val (stations, productId) = summary
    val onStation = remember(viewModel) { FuelingLocationClickHandler(viewModel, analyticsViewModel) }
    val list = viewModel.state.showFuelingLocationsSummaryList
    @Composable
    fun Station(label: Int, station: FuelingLocationWithProductPriceEntity, onClick: (Feature) -> Unit) = TextButton(onClick = { onClick(station.toMapFeature(productId)) }) {
        Text(stringResource(label, station.fuelingLocationEntity.name, station.getProductPrice(productId)?.price ?: ""))
    }
    Row {
        Station(R.string.map_fuel_summary_cheapest, stations.first(), MapButtonClickHandler(viewModel::onFeatureClick, analyticsViewModel, 1))
        Station(R.string.map_fuel_summary_dearest, stations.last(), MapButtonClickHandler(viewModel::onFeatureClick, analyticsViewModel, 2))
        TextButton(onClick = { viewModel.setFuelingSummaryListVisible(!list) }) { Text(stringResource(R.string.map_fuel_summary_list)) }
    }
    if (list) stations.forEach { Station(R.string.map_fuel_summary_station, it, onStation) }
}

fun MapAnalyticsViewModel.trackMapScreenViewed() = MapViewRunnable(this, 0).invoke()

/** The map's location request was granted: the request is done and the user's location can show. */
fun MapViewModel.onLocationPermissionGranted() {
    state = state.copy(checkLocationPermissionsForMap = false, locationPermissionGranted = true)
}

/** The user-location button's request was granted: the camera goes to the user. */
fun MapViewModel.onMyLocationPermissionGranted() {
    state = state.copy(checkLocationPermissionsForButton = false, locationPermissionGranted = true)
    recenterOnUserLocation()
}

/** The user-location button's request was refused: the dialog tells how to allow it. */
fun MapViewModel.dismissLocationPermissionRequest() {
    state = state.copy(checkLocationPermissionsForButton = false, showLocationPermissionDeniedDialog = true)
}

fun MapViewModel.dismissLocationServicesDialog() {
    state = state.copy(showLocationPermissionDeniedDialog = false)
}

/** The parking start goes on, watching for the user driving off only when the permission is [granted]. */
fun MapViewModel.selectSavedLocation(data: ParkingTransactionData, granted: Boolean) {
    clearSelectedPoint()
    submitParking(data.copy(transitionListenerEnabled = granted))
}

/** The caller launches the permission request itself, so the view model's own request is dropped. */
fun MapViewModel.requestSavedLocationPermission(data: ParkingTransactionData) {
    state = state.copy(showStartParkingTransactionPermissionDialog = data, showStartParkingTransactionPermissionRequest = false)
}

/** The parking start that waited for the permission is given up. */
fun MapViewModel.clearSelectedPoint() {
    state = state.copy(showStartParkingTransactionPermissionDialog = null, showStartParkingTransactionPermissionRequest = false)
}

fun MapViewModel.setParkingTutorialShown() {
    setParkingTutorialState(ParkingTutorialState.NONE)
    preferences.prefs.edit().putBoolean("parking_tutorial_shown", true).apply()
}

/** The tutorial's vehicle step goes on over the demo reminders screen, the map's selection cleared. */
suspend fun MapViewModel.openAddVehicle(context: Context) = runStep(OpenRemindersScreen(this, context, null))

/** Opens the summary of the transaction the state holds. */
suspend fun MapViewModel.handleOpenTransaction(context: Context) = runStep(OpenTransactionSummary(this, context, null))

/** Runs one of the map's lowered steps (a coroutine body over a scope) to its end. */
private suspend fun runStep(step: Any) = coroutineScope {
    @Suppress("UNCHECKED_CAST")
    (step as suspend CoroutineScope.() -> Unit)(this)
}

/**
 * The map view's camera changes reach the state and, as its centre moves, the visible bounds
 * (CameraCenterListener), and a tap selects the marker under it, or clears
 * the selection off the markers (the view's update runs once, as it reads no state).
 */
@Suppress("UNUSED_PARAMETER")
fun MapViewModel.setupMap(mapView: MapView, context: Context) {
    mapView.mapboxMap.subscribeCameraChanged(MapEventCallbacks(this))
    val centerListener = CameraCenterListener(this, mapView)
    mapView.mapboxMap.subscribeCameraChanged { centerListener.onCameraCenter(it.cameraState.center) }
    mapView.gestures.addOnMapClickListener { point ->
        val pixel = mapView.mapboxMap.pixelForCoordinate(point)
        mapView.mapboxMap.queryRenderedFeatures(RenderedQueryGeometry(pixel), RenderedQueryOptions(null, null), MapEventCallbacks(this))
        true
    }
}

/** Loads the map's style with its sources and layers (MapStyleBuilder); once it is in, every layer's data is put into it. */
fun MapViewModel.loadMapStyle(context: Context, mapView: MapView) {
    mapView.mapboxMap.loadStyle(style(context.getString(2131952143), MapStyleBuilder(context, 1))) {
        viewModelScope.launch {
            renderChargingLocations(mapView)
            renderFuelingLocations(mapView)
            renderParkingZones(context, mapView)
            renderCarwashLocations(mapView)
            renderParkingPointsOfSale(mapView)
            renderSavedLocations(mapView)
            renderRouteFeatures(mapView)
        }
    }
}

/** After the zoom changed: as after any move of the camera, once a zoom has arrived. */
fun MapViewModel.applyCameraUpdate(mapView: MapView) {
    if (state.currentZoomLevel == null) return
    updateVisibleBounds(mapView)
}

/** After the camera moved: its bounds and zoom are taken over, and the locations and zones in view load, held back. */
fun MapViewModel.updateVisibleBounds(mapView: MapView) {
    updateVisibleBounds(this, mapView)
    mainDebouncer(Unit)
    ioDebouncer(Unit)
}

suspend fun MapViewModel.moveCameraToUserLocation(mapView: MapView) = runStep(CameraToUserCoroutine(this, mapView, null))

/** Once the location may be used, the puck follows the user (LocationPuckSetup), whose first position the map moves to. */
suspend fun MapViewModel.updateUserLocationVisibility(mapView: MapView) = LocationPuckSetup(this, mapView.context, mapView)

private fun MapView.putSource(sourceId: String, data: FeatureCollection?) {
    val style = mapboxMap.style ?: return
    if (data != null) MapUtils.addSource(style, sourceId, data)
}

suspend fun MapViewModel.renderChargingLocations(mapView: MapView) = runStep(DrawChargingLocationsCoroutine(this, mapView, null))

fun MapViewModel.renderFuelingLocations(mapView: MapView) = mapView.putSource("fueling_locations_source", state.fuelingLocations)

suspend fun MapViewModel.renderCarwashLocations(mapView: MapView) = runStep(DrawCarwashLocationsCoroutine(this, mapView, null))

suspend fun MapViewModel.renderSavedLocations(mapView: MapView) = runStep(DrawFavouriteLocationsCoroutine(this, mapView, null))

fun MapViewModel.renderRouteFeatures(mapView: MapView) = mapView.putSource("favourite_fuel_locations_source", state.favouriteFuelLocations)

/** The points of sale's data, and their name labels from the zoom the minimal parking layer starts at. */
suspend fun MapViewModel.renderParkingPointsOfSale(mapView: MapView) = PointOfSaleImageLoader(this, mapView, mapView.context)

/** The zones' data, and the parking layers shown only while the parking filter shows zones (StyleParkingLayers). */
@Suppress("UNUSED_PARAMETER")
suspend fun MapViewModel.renderParkingZones(context: Context, mapView: MapView) {
    mapView.putSource("parking_zone_fill_colors_source", state.parkingZoneFillColors)
    mapView.putSource("parking_zone_fill_patterns_source", state.parkingZoneFillPatterns)
    mapView.putSource("parking_zone_lines_source", state.parkingZones)
    runStep(StyleParkingLayers(this, mapView, null))
}

/** The searched place's marker, and the camera flown to it; hidden again when the search is cleared. */
suspend fun MapViewModel.renderSearchResults(mapView: MapView) = coroutineScope { SearchLocationMarkerUpdater(this@renderSearchResults, mapView)(this) }

/** A picked search result becomes the searched place, and the camera flies to it. */
fun MapViewModel.onLocationSelected(location: Feature, mapView: MapView) {
    state = state.copy(searchLocation = Pair(location, System.currentTimeMillis()), searchResults = null)
    val point = location.geometry() as? Point ?: return
    mapView.mapboxMap.animateCamera(13.5, point, AnimationType.FLY, 1000L)
}

/** The selected marker stands out in its own layer, or every selected layer is cleared. */
suspend fun MapViewModel.showSelectedFeature(context: Context, mapView: MapView) = SelectedMarkerRenderer(this, context, mapView)

/** The fueling prices shown follow the vehicle's fuel: the fueling source and its price markers are drawn again. */
suspend fun MapViewModel.applyVehicleFilter(context: Context, mapView: MapView) = FuelingPriceMarkerRenderer(this, context, mapView)()
