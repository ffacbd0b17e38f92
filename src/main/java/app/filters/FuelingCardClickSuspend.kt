/*
 * Saves the card choice in the map filter store, then logs an analytics event that names the
 * chosen card.
 */
package app.filters

import analytics.AnalyticsEvent

internal suspend fun FuelingCardClickSuspend(vm: ChargingMapViewModel, card: Boolean) {
    vm.mapFilterDataStore.setEuropeanCardFuelingLocations(card)
    // A true flag logs card as europe and a false flag logs it as benelux.
    vm.analyticsTracker.logCustomEvent(
        event = AnalyticsEvent.FILTERS_EUROPEAN_CARD_FUELING_LOCATIONS_SWITCH,
        name = "filters_fueling_locations_card_click",
        payload = mapOf("card" to if (card) "europe" else "benelux"),
    )
}
