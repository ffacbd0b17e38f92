/*
 * Rebuilds the charging-station layer for the visible bounds. It uses the given filter or the
 * stored one and fetches stations for the bounds and zoom. It drops stations whose quick filter is
 * off, then may drop those without an available chosen connector. The kept stations become
 * features set on the main dispatcher, and on request the quick-filtered list goes to the details
 * debouncer.
 */
package app.map

import app.filter.ZalriVanFilter
import app.locations.LocationCategory.FAST_CHARGING_LOCATIONS
import app.locations.LocationCategory.REGULAR_CHARGING_LOCATIONS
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
    val filter = zalriVanFilter ?: mapFilterDataStore.getChargingFiltersOnce()
    // With no quick filters known yet, fast stations stay hidden; with only
    // FAST_CHARGING_LOCATIONS selected, fast stations show and regular ones don't.
    val isFastChargingTypeIsSelected = state.selectedQuickFilters?.contains(FAST_CHARGING_LOCATIONS) == true
    // Until the quick filters are known, regular stations show.
    val isRegularChargingTypeIsSelected = state.selectedQuickFilters?.contains(REGULAR_CHARGING_LOCATIONS) != false
    val selectedPlugTypes = filter.listPlugTypes()

    val fastChargeFilteredStations = if (filter.matchesNothing) {
        emptyList()
    } else {
        // Keeps the stations whose kind's quick filter is on: fast ones with the fast filter,
        // regular ones with the regular filter.
        getChargingLocationsUseCase.geEvChargingStationsInside(
            bounds = updatedVisibleBounds,
            zoomLevel = zoomLevel,
            filter = filter,
        )
            .filter { if (it.zalriVanEntity.isFastCharge) isFastChargingTypeIsSelected else isRegularChargingTypeIsSelected }
    }
    // This applies only when available-only is on and plug types are chosen, and a station stays
    // if any chosen plug's connector is available; for example, plugs [TYPE2, CCS] with only CCS
    // available keep it, while unknown plug names or missing availability count as unavailable.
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
        // The debouncer gets the list from before the availability filter, so stations hidden for
        // lacking a free connector still reach it.
        detailsDebouncer(fastChargeFilteredStations)
    }
}
