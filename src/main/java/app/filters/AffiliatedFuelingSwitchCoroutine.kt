/*
 * Turns the affiliated fueling locations filter on or off in the map filter store, then logs an
 * analytics event carrying the new enabled value.
 */
package app.filters

import analytics.AnalyticsEvent
import app.ui.common.ViewUtils
import re.notifica.internal.modules.NotificareEventsModuleImpl

suspend fun ChargingMapViewModel.affiliatedFuelingSwitch(enabled: Boolean) {
    mapFilterDataStore.setAffiliatedFuelingLocations(enabled)
    ViewUtils.logCustomEvent(
        AnalyticsEvent.FILTERS_AFFILIATED_FUELING_LOCATIONS_SWITCH,
        NotificareEventsModuleImpl,
        "filters_fueling_locations_affiliated_click",
        ViewUtils.singletonMap("enabled", enabled)
    )
}
