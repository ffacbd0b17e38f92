/*
 * Writes the semi-public charging flag to the filter store, then logs the switch with that flag as
 * enabled.
 */
package app.filters

import analytics.AnalyticsEvent
import app.ui.common.paramsOf
import app.settings.setBooleanPreference

internal suspend fun SemiPublicChargingToggleSuspend(
    vm: ChargingMapViewModel,
    showSemiPublic: Boolean,
) {
    // The target preference is the store's own showSemiPublicChargingStations, passed after the
    // value.
    vm.mapFilterDataStore.setBooleanPreference(
        showSemiPublic,
        vm.mapFilterDataStore.showSemiPublicChargingStations,
    )
    // This is logged only once the suspending write has finished, because the two calls run in
    // order.
    vm.analyticsTracker.logCustomEvent(
        AnalyticsEvent.FILTERS_SEMI_PUBLIC_CHARGING_LOCATIONS_SWITCH,
        "filters_semi_public_charging_locations_click",
        paramsOf("enabled", showSemiPublic),
    )
}
