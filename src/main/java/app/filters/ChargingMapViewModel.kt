package app.filters

import analytics.AnalyticsEventManager
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.carwash.cache.CarwashRepository
import app.fuel.FuelPriceRepository
import app.settings.MapFilterDataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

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
        viewModelScope.launch(Dispatchers.IO) {
            merge(
                mapFilterDataStore.getChargingStationFilters(),
                mapFilterDataStore.getFuelingLocationFilters(),
                mapFilterDataStore.getParkingZoneFilters(),
                mapFilterDataStore.getCarwashFilters(),
            ).collect { loadFilters() }
        }
    }

    /** Closes the filters: the screen goes back to the map. */
    fun clearFilters() {
        uiState = uiState.copy(navigateBackToMap = true)
    }
}
