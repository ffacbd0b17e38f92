/*
 * Backs the brand filter screen. state holds the show-all switch, the loaded brand names and a
 * navigate-back flag as Compose state, and selectedBrands holds the user's picks. Creating the
 * view model starts loading brands on IO. toggleShowAll and applyBrandPreferences each launch
 * their work in viewModelScope, so the work is cancelled when the view model is cleared.
 */
package app.mapfilters

import analytics.AnalyticsEventManager
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.fuel.FuelPriceRepository
import app.settings.MapFilterDataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MapFiltersFuelingLocationBrandsViewModel(
    val fuelingLocationRepository: FuelPriceRepository,
    val mapFilterDataStore: MapFilterDataStore,
    val analyticsEventManager: AnalyticsEventManager,
) : ViewModel() {

    val state = mutableStateOf(
        MapFiltersFuelingLocationBrandsState(
            showAllBrands = false,
            brands = listOf(),
            navigateBack = false,
        )
    )
    fun currentState() = state.value
    /**
     * This is a snapshot list, so Compose readers recompose when it changes;
     * ApplyBrandFiltersAction saves it as a set.
     */
    val selectedBrands = mutableStateListOf<String>()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            LoadBrandsCoroutine(viewModel = this@MapFiltersFuelingLocationBrandsViewModel).invoke()
        }
    }

    fun toggleShowAll(isAccepted: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // Replaces the whole state value: only showAllBrands changes, and brands and
            // navigateBack stay as they were.
            state.value = currentState().copy(
                showAllBrands = isAccepted,
            )
        }
    }

    fun applyBrandPreferences() {
        viewModelScope.launch(Dispatchers.IO) {
            ApplyBrandFiltersAction(viewModel = this@MapFiltersFuelingLocationBrandsViewModel).invoke()
        }
    }
}
