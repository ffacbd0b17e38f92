/*
 * Stores the CCS plug filter through the imported setCcsDependent extension, then logs a toggle
 * event with the flag as enabled.
 */
package app.filters

import analytics.AnalyticsEvent
import app.ui.common.paramsOf
import app.settings.setCcsDependent

internal suspend fun PlugCcsToggleSuspend(vm: ChargingMapViewModel, charge: Boolean) {
    vm.mapFilterDataStore.setCcsDependent(charge)
    // This runs only after the store call returns, so a throw there skips logging.
    vm.analyticsTracker.logCustomEvent(
        event = AnalyticsEvent.FILTERS_PLUG_TYPE_CCS_TOGGLE,
        name = "filters_plug_type_ccs_click",
        payload = paramsOf("enabled", charge),
    )
}
