/*
 * Saves the filter screen's choices and then closes it. The steps run in sequence inside one
 * suspend call: write the showAllProducts flag, store the ids in viewModel.events through a
 * DataStore edit, and send a custom Notificare event listing those ids. Only after that is
 * navigateBack set in the view model's state.
 */
package app.map.style

import androidx.datastore.preferences.core.edit
import analytics.AnalyticsEvent
import app.analytics.AnalyticsEventCallback
import app.datastore.putPreference
import app.preferences.SaveProductIdsTransform
import app.preferences.key.preferenceKey
import app.settings.dataStore
import app.settings.productIdsKeyName
import app.settings.showAllProductsKey
import kotlinx.coroutines.CoroutineScope
import re.notifica.internal.modules.NotificareEventsModuleImpl

/** Saves the chosen product filters, logs the apply click and asks the screen to close. */
public class ApplyFiltersSuspend(
    public val viewModel: MapFiltersViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val selectedProductIds = viewModel.events
        val dataStore = viewModel.mapFilterDataStore
        val showAllProducts = viewModel.uiState.showAllProducts
        putPreference(dataStore.dataStore(dataStore.context), showAllProducts, dataStore.showAllProductsKey)

        val preferences = dataStore.dataStore(dataStore.context)
        val productIdsKey = preferenceKey(dataStore.productIdsKeyName)
        // DataStore edit suspends until the transform has been applied and written, so
        // navigateBack below is not set before the ids are saved.
        preferences.edit(SaveProductIdsTransform(productIdsKey, selectedProductIds))

        val event = AnalyticsEvent.FILTERS_CARWASH_LOCATION_PRODUCTS_APPLY_BUTTON
        val productIds = selectedProductIds.toList()
        NotificareEventsModuleImpl.logCustom(
            "filters_carwash_locations_products_apply_click",
            mapOf("products" to productIds),
            AnalyticsEventCallback(event),
        )
        viewModel._uiState.value = viewModel.uiState.copy(navigateBack = true)
    }
}
