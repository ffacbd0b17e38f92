/*
 * Stores the Type 2 choice through setChargingFilters, then logs a toggle event that carries the
 * same flag as enabled.
 */
package app.filters

import analytics.AnalyticsEvent
import app.ui.common.paramsOf

internal suspend fun PlugType2ToggleSuspend(vm: ChargingMapViewModel, charge: Boolean) {
    vm.mapFilterDataStore.setChargingFilters(charge)
    vm.analyticsTracker.logCustomEvent(
        event = AnalyticsEvent.FILTERS_PLUG_TYPE_TYPE2_TOGGLE,
        name = "filters_plug_type_type_2_click",
        payload = paramsOf("enabled", charge),
    )
}
