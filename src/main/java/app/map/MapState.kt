package app.map

import app.error.FailureException
import app.fuel.compose.SharedUtils
import app.licenseplate.AchievementsResult
import app.location.SaveableLocation
import app.parking4.ParkingTransaction
import app.reflect.ChargingEventMessage
import app.reflect.LocationDTOCompanion
import account.model.User
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point

/**
 * Immutable snapshot of the whole map screen: every property is a val, so each change produces a
 * new instance, normally through the generated copy(). No property has a default, so a new field
 * must be supplied by every constructor call. Reordering fields also changes the generated
 * componentN functions and silently alters any destructuring or positional construction. Several
 * show... fields hold a payload rather than a Boolean, such as showTariffInformationDialog,
 * showRemoveSavedLocationDialog and showParkingTransactionSummary. For those, null is the only
 * empty state the type allows. The tutorial states, selectedMarker, fuelingLocationsSummaryPair
 * and the two lists are non-nullable and must always be present.
 */
data class MapState(
    val priceFeedbackShowSuccessDialog: Boolean,
    val priceFeedbackThumbsUpRequestStatus: AchievementsResult?,
    val priceFeedbackThumbsDownEnabled: Boolean,
    val priceFeedbackShowNotLoggedInDialog: Boolean,
    val user: User?,
    val checkLocationPermissionsForMap: Boolean,
    val checkLocationPermissionsForButton: Boolean,
    val locationPermissionGranted: Boolean,
    val showLocationPermissionDeniedDialog: Boolean,
    val centerUserLocation: Point?,
    val selectedMarker: SharedUtils,
    val showTariffInformationDialog: List<Any>?,
    val showConnectorAvailabilityDisclaimerDialog: Boolean,
    val showRemoveSavedLocationDialog: SaveableLocation?,
    val selectedQuickFilters: List<ChargeSelectPlugType>?,
    val quickFiltersCollapsed: Boolean,
    val showMapLegendShortcut: Boolean,
    val searchLocation: ChargingEventMessage?,
    val showBottomSheet: Boolean,
    val checkNotificationsPermission: Boolean,
    val activeParkingTransactions: List<UserLocationUpdateDTO>,
    val showActiveParkingTransactionNotFoundErrorDialog: Boolean,
    val showGeneralErrorDialog: Boolean,
    val showNetworkExceptionErrorDialog: FailureException?,
    val currentZoomLevel: Double?,
    val showParkingEndTimeIndication: Boolean,
    val maxNumberOfVehiclesReached: Boolean,
    val chargingLocations: FeatureCollection?,
    val selectedZalriVan: SelectedZalriVan?,
    val chargingLocationsLoading: Boolean,
    val carwashLocations: FeatureCollection?,
    val selectedCarwashLocation: SelectedCarwashLocation?,
    val carwashLocationsLoading: Boolean,
    val fuelingLocations: FeatureCollection?,
    val selectedFuelingLocation: SelectedFuelingLocation?,
    val fuelingLocationsLoading: Boolean,
    val fuelingLocationsSummaryPair: ChargingEventMessage,
    val fuelingLocationsWithPriceEntityPair: LocationDTOCompanion?,
    val showFuelingLocationsSummaryComponent: Boolean,
    val showFuelingLocationsSummaryList: Boolean,
    val showFuelingLocationsSummaryTutorial: Boolean,
    val fuelingLocationsSummaryTutorialState: EntryTask,
    val parkingZoneFillColors: FeatureCollection?,
    val parkingZoneFillPatterns: FeatureCollection?,
    val parkingZones: FeatureCollection?,
    val parkingPointOfSaleLocationsPair: ChargingEventMessage?,
    val showParkingZones: Boolean,
    val parkingZonesLoading: Boolean,
    val selectedParkingPointOfSaleLocation: SelectedParkingPointOfSaleLocation?,
    val showStartParkingTransactionUnauthorizedErrorDialog: Boolean,
    val showStartParkingTransactionNoProductErrorDialog: Boolean,
    val showParkingTransactionExceptionErrorDialog: ChargingEventMessage?,
    val showStartParkingTransactionConfirmationDialog: StartParkingConfirmationData?,
    val showStartParkingTransactionPermissionDialog: StartParkingConfirmationData?,
    val showStartParkingTransactionPermissionRequest: Boolean,
    val showStartParkingTransactionMaxDurationDialog: ParkingTransaction?,
    val showParkingTransactionSummary: ParkingTransaction?,
    val parkingPointOfSaleLocationShortcut: Feature?,
    val favouriteLocations: FeatureCollection?,
    val favouriteFuelLocations: FeatureCollection?,
    val favoriteSavableLocations: List<SavableLocation>,
    val reloadMarkerStyleWithConfig: Boolean,
    val showAutomaticFiltersUpdatedDialog: Boolean,
    val parkingTutorialState: ParkingTutorialState
)
