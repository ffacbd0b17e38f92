package app.filters

import analytics.AnalyticsEventManager
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.carwash.cache.CarwashRepository
import app.fuel.FuelPriceRepository
import app.settings.MapFilterDataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The map filters: what the filter DataStore holds, with the fueling products, brands and carwash
 * products to choose from. Every change of the stored filters is shown again.
 */
class ChargingMapViewModel(
    val fuelingLocationRepository: FuelPriceRepository,
    val carwashLocationRepository: CarwashRepository,
    val mapFilterDataStore: MapFilterDataStore,
    val analyticsEventManager: AnalyticsEventManager,
) : ViewModel() {
    private val state = mutableStateOf(
        MapFiltersState(
            isLoading = true,
            showChargingLocations = true,
            showPlugTypeType2 = true,
            showPlugTypeCCS = true,
            showPlugTypeChademo = true,
            showAvailableChargingLocations = false,
            showPublicChargingLocations = true,
            showSemiPublicChargingLocations = true,
            showFuelingLocations = true,
            fuelingLocationDefaultProduct = null,
            fuelingLocationBrands = emptyList(),
            showAllFuelingLocationBrands = true,
            showAffiliatedFuelingLocations = false,
            showEuropeanCardFuelingLocations = true,
            showParkingZones = true,
            showCarwashLocations = true,
            carwashLocationProducts = emptyList(),
            showAllCarwashLocationProducts = true,
            navigateBackToMap = false,
        )
    )

    var uiState: MapFiltersState
        get() = state.value
        set(value) {
            state.value = value
        }

    val analyticsTracker: AnalyticsEventManager get() = analyticsEventManager

    init {
        // Everything is loaded once; then each stored change is shown by its own step on Main.
        viewModelScope.launch(Dispatchers.IO) {
            loadFilters()
            launch { mapFilterDataStore.getChargingStationFilters().collect { onMain(SaveSettingsCoroutine(this@ChargingMapViewModel, it, null)) } }
            launch { mapFilterDataStore.getParkingZoneFilters().collect { onMain(ApplyFilterCoroutine(this@ChargingMapViewModel, it, null)) } }
            launch { mapFilterDataStore.getCarwashFilters().collect { FilterListLoadSuspend(this@ChargingMapViewModel, it) } }
            // The fueling filters' first value is the one just loaded; the filters load again only
            // when they change (the store emits on every write, a charging switch too).
            launch { mapFilterDataStore.getFuelingLocationFilters().distinctUntilChanged().drop(1).collect { loadFilters() } }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun onMain(step: Any) = withContext(Dispatchers.Main, step as suspend CoroutineScope.() -> Any?)

    /** Closes the filters: the screen goes back to the map. */
    fun clearFilters() {
        uiState = uiState.copy(navigateBackToMap = true)
    }
}
