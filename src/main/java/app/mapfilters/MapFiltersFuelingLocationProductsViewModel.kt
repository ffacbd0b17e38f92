package app.mapfilters

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.fuel.FuelPriceRepository
import app.location.LocationProduct
import app.settings.MapFilterDataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The fueling products to choose the map's default product from (the filters' "default product"
 * link): the active products and the stored default; choosing one stores it and closes the screen.
 */
class MapFiltersFuelingLocationProductsViewModel(
    val fuelingLocationRepository: FuelPriceRepository,
    val mapFilterDataStore: MapFilterDataStore,
) : ViewModel() {
    val products = mutableStateOf(emptyList<LocationProduct>())
    val defaultProductId = mutableStateOf<String?>(null)
    val navigateBack = mutableStateOf(false)

    init {
        viewModelScope.launch(Dispatchers.IO) {
            val loaded = fuelingLocationRepository.fetchStations()
            val storedId = mapFilterDataStore.getFuelingLocationFiltersOnce().defaultProductId
            withContext(Dispatchers.Main) {
                products.value = loaded
                defaultProductId.value = storedId
            }
        }
    }

    fun selectProduct(productId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            mapFilterDataStore.setDefaultProductId(productId)
            withContext(Dispatchers.Main) {
                defaultProductId.value = productId
                navigateBack.value = true
            }
        }
    }
}
