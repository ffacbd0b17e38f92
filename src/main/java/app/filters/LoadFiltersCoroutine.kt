/*
 * Gathers every input of the filter screen one suspending call after another: the stored plug,
 * fueling and parking filters, plus the stations, brands and washes from the repositories. It then
 * hands them all to updateMapFilters on the main dispatcher, so the state change happens on the
 * main thread.
 */
package app.filters

import app.connect.carwashFilters
import app.settings.cachedCarwashFilter
import app.fuel.loadBrands
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

suspend fun ChargingMapViewModel.loadFilters() {
    val plugTypeFilter = mapFilterDataStore.getChargingFiltersOnce()
    val locationFilter = mapFilterDataStore.getFuelingLocationFiltersOnce()
    val fuelingProducts = fuelingLocationRepository.fetchStations()
    val brandIds = fuelingLocationRepository.loadBrands()
    val chargingFilter = mapFilterDataStore.getParkingZoneFiltersOnce()
    // Cached carwash filter, otherwise the first value emitted by the store
    val carwashFilter = mapFilterDataStore.cachedCarwashFilter ?: mapFilterDataStore.carwashFilters.first()
    val carwashProducts = carwashLocationRepository.loadWashes()
    withContext(Dispatchers.Main) {
        updateMapFilters(
            plugTypeFilter,
            locationFilter,
            fuelingProducts,
            brandIds,
            chargingFilter,
            carwashFilter,
            carwashProducts,
        )
    }
}
