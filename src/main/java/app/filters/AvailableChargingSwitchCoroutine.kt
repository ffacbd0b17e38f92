/*
 * Saves the available charging stations switch by writing the boolean straight into the store's
 * data store under its key instead of through a store setter, then logs the switch event with the
 * enabled value.
 */
package app.filters

import analytics.AnalyticsEvent
import app.datastore.writeBoolean
import app.settings.availableChargingStationsKey
import app.settings.dataStore
import app.ui.common.ViewUtils
import re.notifica.internal.modules.NotificareEventsModuleImpl

suspend fun ChargingMapViewModel.availableChargingSwitch(enabled: Boolean) {
    val store = mapFilterDataStore
    writeBoolean(store.dataStore(store.context), enabled, store.availableChargingStationsKey)
    ViewUtils.logCustomEvent(
        AnalyticsEvent.FILTERS_AVAILABLE_CHARGING_LOCATIONS_SWITCH,
        NotificareEventsModuleImpl,
        "filters_available_charging_locations_click",
        ViewUtils.singletonMap("enabled", enabled)
    )
}
