package app.filters

import app.location.LocationProduct

/**
 * Snapshot of everything the filter screen shows. isLoading stays true until the stored filters
 * and the product and brand lists have been applied by updateMapFilters.
 */
data class MapFiltersState(
    val isLoading: Boolean,
    val showChargingLocations: Boolean,

    val showPlugTypeType2: Boolean,
    val showPlugTypeCCS: Boolean,
    val showPlugTypeChademo: Boolean,
    val showAvailableChargingLocations: Boolean,
    val showPublicChargingLocations: Boolean,
    val showSemiPublicChargingLocations: Boolean,

    val showFuelingLocations: Boolean,
    val fuelingLocationDefaultProduct: LocationProduct?,
    val fuelingLocationBrands: List<String>,
    val showAllFuelingLocationBrands: Boolean,
    val showAffiliatedFuelingLocations: Boolean,
    val showEuropeanCardFuelingLocations: Boolean,

    val showParkingZones: Boolean,

    val showCarwashLocations: Boolean,
    val carwashLocationProducts: List<LocationProduct>,
    val showAllCarwashLocationProducts: Boolean,

    val navigateBackToMap: Boolean,
)
