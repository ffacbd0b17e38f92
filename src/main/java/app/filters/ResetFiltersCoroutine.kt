/*
 * Clears the stored filters through the store, then logs the reset-button analytics event.
 */
package app.filters

import analytics.AnalyticsEvent
import app.ui3.AnalyticsLogger

suspend fun ChargingMapViewModel.resetFilters() {
    mapFilterDataStore.resetFilters()
    AnalyticsLogger.log(analyticsEventManager, AnalyticsEvent.FILTERS_RESET_BUTTON)
}
