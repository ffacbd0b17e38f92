/*
 * Saves the brand filter choices from the view model and then closes the screen. It writes the
 * show-all flag and the selected brands to the map-filter DataStore, logs an apply event with the
 * brand list, and finally sets navigateBack. The steps run in order inside one suspend call, so
 * navigateBack is set only after both writes and the log call return, and an exception in a write
 * skips the later steps.
 */
package app.mapfilters

import analytics.AnalyticsEvent
import analytics.AnalyticsEventCallback
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.datastore.putBoolean
import app.settings.brandsKeyName
import app.settings.showAllBrandsKey
import re.notifica.internal.modules.NotificareEventsModuleImpl

class ApplyBrandFiltersAction(private val viewModel: MapFiltersFuelingLocationBrandsViewModel) {

    suspend fun invoke() {
        with(viewModel) {
            val showAllBrands = currentState().showAllBrands
            putBoolean(
                mapFilterDataStore.run { context.dataStore },
                showAllBrands,
                mapFilterDataStore.showAllBrandsKey,
            )

            val dataStore = mapFilterDataStore.run { context.dataStore }
            val brandsKey = stringSetPreferencesKey(mapFilterDataStore.brandsKeyName)
            // The selection is stored as a set, so duplicate picks collapse into one and their
            // order is not kept.
            dataStore.edit { preferences ->
                preferences[brandsKey] = selectedBrands.toSet()
            }

            val event = AnalyticsEvent.FILTERS_FUELING_LOCATION_BRANDS_APPLY_BUTTON
            val brands = selectedBrands.toList()
            NotificareEventsModuleImpl.logCustom(
                "filters_fueling_locations_brands_apply_click",
                mapOf("brands" to brands),
                AnalyticsEventCallback(event),
            )

            // Only navigateBack changes here; showAllBrands and brands keep the values read at
            // this point.
            state.value = currentState().copy(
                navigateBack = true
            )
        }
    }
}
