/*
 * Copies the loaded filter values into uiState in one assignment, clearing isLoading and keeping
 * navigateBackToMap. The parameter named chargingFilter is the ParkingFilter and drives the
 * parking zones. The parameter named parkingFilter is the CarwashLocationFilter and drives the
 * carwash fields.
 */
package app.filters

import app.filter.CarwashLocationFilter
import app.filter.ZalriVanFilter
import app.filter.FuelingLocationFilter
import app.filter.ParkingFilter
import app.location.LocationProduct

suspend fun ChargingMapViewModel.updateMapFilters(
    plugTypeFilter: ZalriVanFilter,
    locationFilter: FuelingLocationFilter,
    fuelingProducts: List<LocationProduct>,
    brandIds: List<String>,
    chargingFilter: ParkingFilter,
    parkingFilter: CarwashLocationFilter,
    carwashProducts: List<LocationProduct>
) {
    // Reads uiState once, so the new state is built from a single snapshot and navigateBackToMap
    // is carried over from it.
    val stateValue = uiState
    // The default product is the first fueling product whose key equals productKey, else the first
    // one marked isDefaultFilter, else null. Brands keep the order of brandIds: brandIds [A, B, C]
    // with stored brands [C, A] gives [A, C], and null stored brands give an empty list. Carwash
    // products are those whose key appears in the filter's products.
    uiState =
        stateValue.copy(
            isLoading = false,
            showChargingLocations = plugTypeFilter.show,

            showPlugTypeType2 = plugTypeFilter.showPlugTypeType2,
            showPlugTypeCCS = plugTypeFilter.showPlugTypeCCS,
            showPlugTypeChademo = plugTypeFilter.showPlugTypeChademo,
            showAvailableChargingLocations = plugTypeFilter.showAvailableChargingStations,
            showPublicChargingLocations = plugTypeFilter.showPublicChargingStations,
            showSemiPublicChargingLocations = plugTypeFilter.showSemiPublicChargingStations,

            showFuelingLocations = locationFilter.show,
            fuelingLocationDefaultProduct =
                fuelingProducts.find { it.key == locationFilter.productKey }
                    ?: fuelingProducts.find { it.isDefaultFilter == true },
            fuelingLocationBrands =
                brandIds.filter { it in locationFilter.brands.orEmpty() },
            showAllFuelingLocationBrands = locationFilter.showAllBrandsVisible,
            showAffiliatedFuelingLocations = locationFilter.affiliatedLocationsVisible,
            showEuropeanCardFuelingLocations = locationFilter.europecardLocationsVisible,

            showParkingZones = chargingFilter.show,

            showCarwashLocations = parkingFilter.show,
            carwashLocationProducts =
                carwashProducts.filter { it.key in parkingFilter.products },
            showAllCarwashLocationProducts = parkingFilter.productsVisible,

            navigateBackToMap = stateValue.navigateBackToMap,
        )
}
