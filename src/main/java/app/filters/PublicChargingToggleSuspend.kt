/*
 * Writes the public charging flag to the filter store, then logs the switch with that flag as
 * enabled.
 */
package app.filters

import analytics.AnalyticsEvent
import app.ui.common.paramsOf
import app.settings.setBooleanPreference

internal suspend fun PublicChargingToggleSuspend(
    vm: ChargingMapViewModel,
    showPublic: Boolean,
) {
    // The key comes from the same store's showPublicChargingStations, so the value is saved under
    // that preference.
    vm.mapFilterDataStore.setBooleanPreference(showPublic, vm.mapFilterDataStore.showPublicChargingStations)
    vm.analyticsTracker.logCustomEvent(
        AnalyticsEvent.FILTERS_PUBLIC_CHARGING_LOCATIONS_SWITCH,
        "filters_public_charging_locations_click",
        paramsOf("enabled", showPublic),
    )
}
