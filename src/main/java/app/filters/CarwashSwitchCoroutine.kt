/*
 * Stores the carwash locations switch in the map filter store and then logs an analytics event
 * with the new enabled value.
 */
package app.filters

import analytics.AnalyticsEvent
import app.ui.common.ViewUtils
import re.notifica.internal.modules.NotificareEventsModuleImpl

suspend fun ChargingMapViewModel.carwashSwitch(enabled: Boolean) {
    mapFilterDataStore.setCarwashEnabled(enabled)
    ViewUtils.logCustomEvent(
        AnalyticsEvent.FILTERS_CARWASH_LOCATIONS_SWITCH,
        NotificareEventsModuleImpl,
        "filters_carwash_locations_click",
        ViewUtils.singletonMap("enabled", enabled)
    )
}
