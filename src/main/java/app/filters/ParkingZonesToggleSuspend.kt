/*
 * Saves whether parking zones are shown, then logs the switch with the same value as its enabled
 * flag.
 */
package app.filters

import analytics.AnalyticsEvent
import app.ui.common.paramsOf

internal suspend fun ParkingZonesToggleSuspend(vm: ChargingMapViewModel, show: Boolean) {
    vm.mapFilterDataStore.setParkingZonesEnabled(show)
    vm.analyticsTracker.logCustomEvent(
        AnalyticsEvent.FILTERS_PARKING_ZONES_SWITCH,
        "filters_parking_click",
        paramsOf("enabled", show),
    )
}
