/*
 * Loads all brands and the saved fueling-location filters, then passes both to
 * ApplyFiltersContinuation on the main dispatcher, which updates the view model's state.
 */
package app.mapfilters

import app.fuel.loadBrands
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadBrandsCoroutine(private val viewModel: MapFiltersFuelingLocationBrandsViewModel) {

    suspend fun invoke() {
        // Both loads run one after the other on the caller's dispatcher, which is IO when started
        // from the view model's init.
        val allBrands = viewModel.fuelingLocationRepository.loadBrands()
        val brandFilters = viewModel.mapFilterDataStore.getFuelingLocationFiltersOnce()

        // State is updated on the main thread.
        withContext(Dispatchers.Main, ApplyFiltersContinuation(viewModel, brandFilters, allBrands, null) as suspend CoroutineScope.() -> Unit)
    }
}
