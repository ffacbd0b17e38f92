/*
 * Stores the CHAdeMO plug filter through the imported setChademoDependent extension, then logs a
 * toggle event with the flag as enabled.
 */
package app.filters

import analytics.AnalyticsEvent
import app.ui.common.paramsOf
import app.settings.setChademoDependent

internal suspend fun PlugChademoToggleSuspend(vm: ChargingMapViewModel, charge: Boolean) {
    vm.mapFilterDataStore.setChademoDependent(charge)
    // This runs only after the store call returns, so a throw there skips logging.
    vm.analyticsTracker.logCustomEvent(
        event = AnalyticsEvent.FILTERS_PLUG_TYPE_CHADEMO_TOGGLE,
        name = "filters_plug_type_chademo_click",
        payload = paramsOf("enabled", charge),
    )
}
