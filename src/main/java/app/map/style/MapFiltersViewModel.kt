/*
 * Holds the map product-filter screen's state: a Compose state wrapping an immutable state object,
 * and a snapshot list of selected ids. The list rows read both, and the apply step writes them.
 */
package app.map.style

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsEventManager
import app.carwash.cache.CarwashRepository
import app.settings.FilterPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

public class MapFiltersViewModel(
    public val carwashLocationRepository: CarwashRepository,
    public val mapFilterDataStore: FilterPreferences,
    public val analyticsEventManager: AnalyticsEventManager,
) : ViewModel() {
    public val _uiState: MutableState<MapFiltersCarwashLocationProductsState> = mutableStateOf(
        MapFiltersCarwashLocationProductsState(
            showAllProducts = false,
            products = emptyList(),
            navigateBack = false,
        ),
    )

    /**
     * Reads _uiState.value on each access, so Compose callers are tracked and see the latest copy.
     */
    public val uiState: MapFiltersCarwashLocationProductsState
        get() = _uiState.value

    /** Ids of the selected products. */
    public val events: SnapshotStateList<String> = SnapshotStateList()

    init {
        // Loading starts on the IO dispatcher when the view model is constructed and is cancelled
        // with viewModelScope when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO, block = LoadProductsSuspend(this))
    }
}
