package app.map.style

import app.settings.cachedFilters
import app.settings.filtersFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/** Loads the available products and the saved filters, then applies them on the main thread. */
public class LoadProductsSuspend(
    public val viewModel: MapFiltersViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val products = viewModel.carwashLocationRepository.getProducts()
        val dataStore = viewModel.mapFilterDataStore
        // The cached filters are used when present. Otherwise this suspends until the flow emits
        // its first value.
        val filters = dataStore.cachedFilters ?: dataStore.filtersFlow().first()
        // Loading runs on the IO dispatcher; the state update is moved to Main before touching the
        // snapshot state.
        withContext(Dispatchers.Main, SetProductsSuspend(viewModel, filters, products))
    }
}
