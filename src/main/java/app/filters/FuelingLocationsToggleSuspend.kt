/*
 * Saves whether fueling locations are shown, then logs the switch with the same value as its
 * enabled flag.
 */
package app.filters

import analytics.AnalyticsEvent
import app.ui.common.paramsOf

internal suspend fun FuelingLocationsToggleSuspend(vm: ChargingMapViewModel, show: Boolean) {
    vm.mapFilterDataStore.setFuelingLocationsEnabled(show)
    vm.analyticsTracker.logCustomEvent(
        AnalyticsEvent.FILTERS_FUELING_LOCATIONS_SWITCH,
        "filters_fueling_locations_click",
        paramsOf("enabled", show),
    )
}
