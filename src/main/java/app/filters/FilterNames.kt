/*
 * Gives filter, product and analytics members more names by plain delegation: each property reads
 * one field, and the function forwards to the manager.
 */
package app.filters

import analytics.AnalyticsEvent
import analytics.AnalyticsEventManager
import app.filter.CarwashLocationFilter
import app.filter.FuelingLocationFilter
import app.filter.ZalriVanFilter
import app.location.LocationProduct

// The filters, products and analytics under the names the filters screen's steps read them by.

val ZalriVanFilter.show: Boolean get() = showChargingLocations

val ZalriVanFilter.showAvailableChargingStations: Boolean get() = showAvailableChargingLocations

val ZalriVanFilter.showPublicChargingStations: Boolean get() = showPublicChargingLocations

val ZalriVanFilter.showSemiPublicChargingStations: Boolean get() = showSemiPublicChargingLocations

/**
 * Nullable; it passes on whatever defaultProductId holds, null included.
 */
val FuelingLocationFilter.productKey: String? get() = defaultProductId

val FuelingLocationFilter.showAllBrandsVisible: Boolean get() = showAllBrands

val FuelingLocationFilter.affiliatedLocationsVisible: Boolean get() = showAffiliatedFuelingLocations

val FuelingLocationFilter.europecardLocationsVisible: Boolean get() = showEuropeanCardFuelingLocations

val CarwashLocationFilter.productsVisible: Boolean get() = showAllProducts

val LocationProduct.key: String get() = id

/**
 * Nullable like default, so callers must handle null apart from false.
 */
val LocationProduct.isDefaultFilter: Boolean? get() = default

/**
 * The named extra argument resolves to the manager's own member, which wins over this extension,
 * so the call forwards rather than recursing; a null payload is passed through as null.
 */
fun AnalyticsEventManager.logCustomEvent(event: AnalyticsEvent, name: String, payload: Map<String, Any?>?) =
    logCustomEvent(event, name, extra = payload)
