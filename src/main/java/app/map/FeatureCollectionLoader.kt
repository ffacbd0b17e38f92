package app.map

import app.filter.ZalriVanFilter
import app.locations.LocationCategory.FAST_CHARGING_LOCATIONS
import com.mapbox.maps.CoordinateBounds
import app.ui.common.toFeatureCollection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MapViewModel.loadFeatureCollection(
    zalriVanFilter: ZalriVanFilter?,
    updatedVisibleBounds: CoordinateBounds,
    updateLocations: Boolean,
) {
    // When no filter is passed, the stored charging filters are read.
    val filter = zalriVanFilter ?: mapFilterDataStore.getChargingFiltersOnce()
    val isFastChargingTypeIsSelected = state.selectedQuickFilters?.contains(FAST_CHARGING_LOCATIONS) == true
    val selectedPlugTypes = filter.listPlugTypes()

    // A filter that matches nothing skips the query entirely.
    val fastChargeFilteredStations = if (filter.matchesNothing) {
        emptyList()
    } else {
        // Keeps only stations whose fast-charge flag equals the quick-filter state. With the quick
        // filter off, fast stations are dropped too.
        getChargingLocationsUseCase.geEvChargingStationsInside(
            bounds = updatedVisibleBounds,
            zoomLevel = zoomLevel,
            filter = filter,
        )
            .filter { it.zalriVanEntity.isFastCharge == isFastChargingTypeIsSelected }
    }
    // Applies only when availability is enabled and plug types are chosen. Missing availability or
    // an unknown plug name excludes the station.
    val stations = fastChargeFilteredStations.filter { station ->
        if (
            filter.showAvailableChargingLocations && selectedPlugTypes.isNotEmpty()
        ) {
            val availability = station.connectorAvailabilityEntity
            selectedPlugTypes.any { plug ->
                when (plug) {
                    "CHAdeMO" -> {
                        availability?.isChademoAvailable == true
                    }

                    "TYPE2" -> {
                        availability?.isType2Available == true
                    }

                    "CCS" -> {
                        availability?.isCCSAvailable == true
                    }

                    else -> false
                }
            }
        } else {
            true
        }
    }
    val features = stations.map { it.toFeature(selectedPlugTypes) }
    withContext(
        Dispatchers.Main,
        SetFeaturesAction(this@loadFeatureCollection, features.toFeatureCollection(), null) as suspend CoroutineScope.() -> Unit
    )
    if (updateLocations) {
        // The debouncer gets the list from before availability filtering.
        detailsDebouncer(fastChargeFilteredStations)
    }
}
