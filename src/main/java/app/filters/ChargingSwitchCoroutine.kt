/*
 * Stores the charging stations switch in the map filter store, then logs the charging locations
 * analytics event with the enabled value.
 */
package app.filters

import analytics.AnalyticsEvent
import app.ui.common.ViewUtils
import re.notifica.internal.modules.NotificareEventsModuleImpl

suspend fun ChargingMapViewModel.chargingSwitch(enabled: Boolean) {
    mapFilterDataStore.setChargingStations(enabled)
    ViewUtils.logCustomEvent(
        AnalyticsEvent.FILTERS_CHARGING_LOCATIONS_SWITCH,
        NotificareEventsModuleImpl,
        "filters_charging_locations_click",
        ViewUtils.singletonMap("enabled", enabled)
    )
}
