/*
 * Builds the map screen around one Mapbox MapView that is created once, receives the host
 * lifecycle and is handed to the view model for all drawing. MapScreen creates and remembers the
 * view, forwards lifecycle events to it and wraps everything in a tutorial overlay. MapHost stacks
 * the map, an overlay and MapContent in a Box. MapContent turns view model state flags into
 * permission requests and dialogs, and keys one effect per state field so that a change reruns
 * only the matching render call. The top-level helpers hide selected-marker layers, show one
 * feature with its layer and source, and push the visible bounds and zoom back to the view model
 * on resume.
 */
package app.map

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewModelScope
import app.permissions.AppPermissions
import app.screen.OnResumeEffect as ScreenTracker
import app.ui.alertDialog
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapInitOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxLogger
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.generated.CircleLayer
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import com.mapbox.maps.toCameraOptions
import geo.MapUtils
import kotlinx.coroutines.launch
import tutorial.TutorialOverlay

/**
 * Draws nothing on the map directly; every block reads a field of viewModel.state and either shows
 * a request or dialog or starts a view model call against the shared mapView.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun MapContent(
    tutorialScope: TutorialScope,
    mapView: MapView,
    viewModel: MapViewModel,
    analyticsViewModel: MapAnalyticsViewModel
) {
    val context = LocalContext.current
    // The state for the coarse and fine location permissions is shared by both request blocks
    // below, so a grant made through one is also seen by the other.
    val locationPermissions = rememberMultiplePermissionsState(
        listOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    )

    // Notification posting needs a runtime permission only from API 33 on; below that this is
    // null, and the notification block at the end is skipped.
    val notificationPermission =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            rememberPermissionState(
                Manifest.permission.POST_NOTIFICATIONS
            )
        } else null

    // The map flag and the button flag call different view model methods on grant, and only the
    // button path also calls dismissLocationPermissionRequest on denial; both paths log the
    // result.
    if (viewModel.state.checkLocationPermissionsForMap) {
        LocationPermissionRequest(
            locationPermissions,
            {
                viewModel.onLocationPermissionGranted()
                analyticsViewModel.logPermissionRequest(true)
            },
            { analyticsViewModel.logPermissionRequest(false) }
        )
    }

    if (viewModel.state.checkLocationPermissionsForButton) {
        LocationPermissionRequest(
            locationPermissions,
            {
                viewModel.onMyLocationPermissionGranted()
                analyticsViewModel.logPermissionRequest(true)
            },
            {
                viewModel.dismissLocationPermissionRequest()
                analyticsViewModel.logPermissionRequest(false)
            }
        )
    }

    // Runs on first composition and again each time reloadMarkerStyleWithConfig changes value.
    LaunchedEffect(viewModel.state.reloadMarkerStyleWithConfig) {
        viewModel.loadMapStyle(context, mapView)
    }

    // A selected saved location needs an extra permission before it can be used
    viewModel.state.showStartParkingTransactionPermissionDialog?.let { point ->
        val permission = rememberPermissionState(AppPermissions.reminderPermission) { granted ->
            viewModel.selectSavedLocation(point, granted)
        }
        // While the permission is granted, selectSavedLocation runs once for each selected point,
        // not on every recomposition.
        if (permission.status ==
            PermissionStatus.Granted
        ) {
            LaunchedEffect(point) {
                viewModel.selectSavedLocation(point, true)
            }
        } else {
            // Shown only while the reminder permission is not granted; the positive button records
            // the point before launching the request, and the grant result then reaches
            // selectSavedLocation through the callback of rememberPermissionState.
            alertDialog(
                stringResource(2131952555),
                stringResource(2131952554),
                onPositiveButtonClick = {
                    viewModel.requestSavedLocationPermission(point)
                    permission.launchPermissionRequest()
                },
                positiveButtonText = stringResource(2131951715),
                onDismiss = { viewModel.clearSelectedPoint() },
                negativeButtonText = stringResource(2131951699),
                onNegativeButtonClick = { viewModel.selectSavedLocation(point, permission.status.isGranted) }
            )
        }
        // With true as a constant key, the request launches once each time this block enters
        // composition, not on every recomposition while the flag stays set.
        if (viewModel.state.showStartParkingTransactionPermissionRequest) {
            LaunchedEffect(true) {
                permission.launchPermissionRequest()
            }
        }
    }

    // Each effect below is keyed on one or two state fields: when a key changes, the running
    // coroutine is cancelled and the call starts again, so toggling showParkingZones alone reruns
    // renderParkingZones and nothing else.
    LaunchedEffect(viewModel.state.centerUserLocation) {
        viewModel.moveCameraToUserLocation(mapView)
    }
    LaunchedEffect(viewModel.state.currentZoomLevel) {
        viewModel.applyCameraUpdate(mapView)
    }
    LaunchedEffect(viewModel.state.chargingLocations) {
        viewModel.renderChargingLocations(mapView)
    }
    LaunchedEffect(viewModel.state.fuelingLocations) {
        viewModel.renderFuelingLocations(mapView)
    }
    LaunchedEffect(viewModel.state.parkingZones, viewModel.state.showParkingZones) {
        viewModel.renderParkingZones(context, mapView)
    }
    LaunchedEffect(viewModel.state.carwashLocations) {
        viewModel.renderCarwashLocations(mapView)
    }
    LaunchedEffect(viewModel.state.parkingPointOfSaleLocationsPair) {
        viewModel.renderParkingPointsOfSale(mapView)
    }
    LaunchedEffect(viewModel.state.searchLocation) {
        viewModel.renderSearchResults(mapView)
    }
    LaunchedEffect(viewModel.state.favouriteLocations) {
        viewModel.renderSavedLocations(mapView)
    }
    LaunchedEffect(viewModel.state.favouriteFuelLocations) {
        viewModel.renderRouteFeatures(mapView)
    }
    LaunchedEffect(viewModel.state.selectedMarker) {
        viewModel.showSelectedFeature(context, mapView)
    }
    LaunchedEffect(viewModel.state.locationPermissionGranted) {
        viewModel.updateUserLocationVisibility(mapView)
    }
    // Reruns when either the user or the fueling price pair changes, so a new user re-filters the
    // map without any location change.
    LaunchedEffect(viewModel.state.user, viewModel.state.fuelingLocationsWithPriceEntityPair) {
        viewModel.applyVehicleFilter(context, mapView)
    }
    LaunchedEffect(viewModel.state.showParkingTransactionSummary) {
        viewModel.handleOpenTransaction(context)
    }
    LaunchedEffect(viewModel.state.isFollowingUser) {
        viewModel.recenterOnUserLocation()
    }

    if (viewModel.state.showLocationPermissionDeniedDialog) {
        LocationServicesDialog(false, { viewModel.dismissLocationServicesDialog() })
    }

    // Has three outcomes: if granted, the flag is hidden and remote notifications are enabled in
    // viewModelScope, which outlives this composition; if a rationale is due, the flag is hidden
    // without asking; otherwise the request is launched from a SideEffect, after composition has
    // been applied.
    if (viewModel.state.checkNotificationsPermission && notificationPermission != null) {
        if (notificationPermission.status.isGranted) {
            viewModel.hideNotificationPermission()
            viewModel.viewModelScope.launch {
                enableRemoteNotifications()
            }
        } else if (notificationPermission.status.shouldShowRationale) {
            viewModel.hideNotificationPermission()
        } else {
            SideEffect {
                notificationPermission.launchPermissionRequest()
            }
        }
    }
}

/**
 * Both view models default to Hilt-provided instances, so callers normally pass only
 * showDialogState and onRequestClose.
 */
@Composable
fun MapScreen(
    viewModel: MapViewModel = hiltViewModel(),
    showDialogState: Boolean,
    onRequestClose: MapCloseHandler,
    analyticsViewModel: MapAnalyticsViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // Built on every composition, but remember below reads these options only when the view is
    // first created, so the starting zoom of 5.0 and the centre apply once.
    val cameraOptions = CameraOptions.Builder()
        .zoom(5.0) // sets the zoom level
        .center(Point.fromLngLat(5.2913, 52.1326))
        .build()
    val mapInitOptions = MapInitOptions(context, cameraOptions = cameraOptions)

    // A single MapView survives recompositions; every effect, the AndroidView factory and the
    // helpers all work on this one instance.
    val mapView = remember {
        MapView(context, mapInitOptions)
    }

    // Forward the lifecycle of the screen to the map view
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Forwards start, stop and destroy to the view; resume does not call into the view but
    // refreshes the bounds and zoom in the view model, so the data is reloaded for whatever camera
    // the map shows when the screen comes back.
    DisposableEffect(lifecycle, mapView) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> mapView.onStart()
                Lifecycle.Event.ON_RESUME -> updateVisibleBounds(viewModel, mapView)
                Lifecycle.Event.ON_STOP -> mapView.onStop()
                Lifecycle.Event.ON_DESTROY -> mapView.onDestroy()
                else -> Unit
            }
        }
        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }
    // A map the screen leaves behind is stopped and destroyed here, as far as the observer above
    // has not done so already.
    DisposableEffect(mapView) {
        onDispose {
            // If the state is DESTROYED the observer has already destroyed the view; at STARTED or
            // RESUMED onStop has not been delivered yet, so it is called first; at CREATED the
            // stop has already happened. Leaving while resumed thus gives onStop, then onDestroy.
            val current = lifecycle.currentState
            if (current != Lifecycle.State.DESTROYED) {
                if (current.isAtLeast(Lifecycle.State.STARTED)) mapView.onStop()
                mapView.onDestroy()
            }
        }
    }

    // openAddVehicle runs in a coroutine that is cancelled when MapScreen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // The tutorial walks the four steps in list order, and only ADD_VEHICLE has an entry in
    // stepDelays, with 1000L.
    TutorialOverlay(
        viewModel.state.parkingTutorialState,
        viewModel::setParkingTutorialState,
        viewModel::setParkingTutorialShown,
        onAddVehicle = {
            coroutineScope.launch {
                viewModel.openAddVehicle(context)
            }
        },
        steps = listOf(
            ParkingTutorialState.INTRO,
            ParkingTutorialState.LOCATION_1,
            ParkingTutorialState.LOCATION_2,
            ParkingTutorialState.ADD_VEHICLE
        ),
        stepDelays = mapOf(ParkingTutorialState.ADD_VEHICLE to 1000L)
    ) { tutorialScope ->
        MapHost(
            tutorialScope,
            mapView,
            viewModel,
            analyticsViewModel,
            onRequestClose,
            showDialogState // transaction view toggle button.
        )
    }

    ScreenTracker(null) {
        analyticsViewModel.trackMapScreenViewed()
    }
}

@Composable
fun MapHost(
    tutorialScope: TutorialScope,
    mapView: MapView,
    viewModel: MapViewModel,
    analyticsViewModel: MapAnalyticsViewModel,
    onRequestClose: MapCloseHandler,
    showDialogState: Boolean
) {
    val context = LocalContext.current
    Box(modifier = Modifier.fillMaxSize()) {
        // The factory returns the remembered view instead of building one, so the same map is
        // attached again after recomposition; setupMap runs in update, after the view is created.
        AndroidView(
            factory = { mapView },
            modifier = Modifier.fillMaxSize(),
            update = { viewModel.setupMap(mapView, context) }
        )
        // The overlay gets the view model's feature and location handlers plus
        // clearSelectedMarkers, all acting on the same mapView.
        MapOverlay(
            tutorialScope,
            viewModel,
            analyticsViewModel,
            { feature -> viewModel.onFeatureClick(feature) },
            onRequestClose,
            showDialogState,
            { location -> viewModel.onLocationSelected(location, mapView) },
            { clearSelectedMarkers(mapView) }
        )
        MapContent(tutorialScope, mapView, viewModel, analyticsViewModel)
    }
}

/**
 * A missing layer id also reaches the else branch, because getLayer gives null and null is not a
 * CircleLayer, so the caller sees null and an error is logged in both cases.
 */
fun findCircleLayer(
    style: Style,
    layerId: String
): CircleLayer? {
    return when (val layer = style.getLayer(layerId)) {
        is CircleLayer -> layer
        else -> {
            MapboxLogger.logE(
                "Mbgl-LayerUtils",
                "Given layerId = $layerId is not requested type in Layer"
            )
            null
        }
    }
}

/**
 * Reads the bounds and zoom for the current camera state, stores both on the view model, then
 * passes the selected point and the new bounds to tripleDebouncer with null as the third value.
 */
fun updateVisibleBounds(
    viewModel: MapViewModel,
    mapView: MapView
) {
    // get map properties to use as input parameter for updating the state
    // coordinateBoundsForCamera returns the coordinate bounds
    // visible for the given camera.
    val visibleBounds =
        mapView.mapboxMap.coordinateBoundsForCamera(
            mapView.mapboxMap.cameraState.toCameraOptions()
        )
    val zoomLevel =
        mapView.mapboxMap.cameraState.zoom

    viewModel.visibleBounds = visibleBounds
    viewModel.zoomLevel = zoomLevel

    viewModel.tripleDebouncer(
        viewModel.selectedPoint,
        visibleBounds,
        null
    )
}

/**
 * Hides the five selected-marker layers by id and removes no data; if the style is not loaded or a
 * layer is missing, the safe calls skip that layer.
 */
fun clearSelectedMarkers(mapView: MapView) {
    val style = mapView.mapboxMap.style

    // Charging markers
    style?.getLayer("selected_charging_location_marker_layer")?.apply {
        visibility(Visibility.NONE)
    }

    // Fueling markers
    style?.getLayer("selected_fueling_location_marker_layer")?.apply {
        visibility(Visibility.NONE)
    }
    style?.getLayer("selected_fueling_location_detailed_markers_layer")
        ?.apply {
            visibility(Visibility.NONE)
        }

    // Carwash markers
    style?.getLayer("selected_carwash_location_marker_layer")?.apply {
        visibility(Visibility.NONE)
    }

    // Parking markers
    style?.getLayer("selected_parking_point_of_sale_location_detailed_marker_layer")
        ?.apply {
            visibility(Visibility.NONE)
        }
}

fun showFeatureOnMap(
    featureTypeId: String,
    layerId: String,
    context: Context,
    mapView: MapView,
    feature: com.mapbox.geojson.Feature
) {
    // Clear other selected markers
    clearSelectedMarkers(mapView)

    val style = mapView.mapboxMap.style
    // The point comes from two number properties of the feature, not from its geometry.
    val longitude = feature
        .getNumberProperty("longitude_feature_property")
    val latitude = feature
        .getNumberProperty("latitude_feature_property")

    val point =
        com.mapbox.geojson.Point.fromLngLat(
            longitude.toDouble(),
            latitude.toDouble()
        )
    val screenHeight = context.resources.displayMetrics.heightPixels
    // Used as bottom padding for the camera: on a 2400 px screen this is 660 px, so the point is
    // centred in the upper 1740 px, 330 px above the screen's middle, leaving room below it.
    val offsetY = screenHeight * 0.275 // 27.5% of screen height

    // Show the selected marker layer
    style?.getLayer(layerId)?.apply {
        visibility(Visibility.VISIBLE)
    }

    // Add the source to the map
    // A source contains the map data that displays when using the style layout you've chosen
    style?.let {
        // The source id is the feature type id, and the source data is a collection that holds
        // only the selected feature.
        MapUtils.addSource(
            style = it, sourceId = featureTypeId,
            data =
                FeatureCollection
                    .fromFeatures(
                        listOf(
                            feature
                        )
                    )
        )
    }

    // Center map on the point
    mapView.mapboxMap.animateCamera(
        16.0,
        point,
        AnimationType.EASE,
        1000L,
        EdgeInsets(0.0, 0.0, offsetY, 0.0)
    )
}
