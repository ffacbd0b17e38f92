/*
 * Splits all stored parking zones into blocked and non-blocked groups by the classification of
 * each zone's current cost indication. It turns both groups into map features, shows them on the
 * main dispatcher, then calls the debouncer with the selected point, visible bounds and route. The
 * filter comes from the route when one is given, otherwise from the stored parking zone filters.
 */
package app.map

import app.filter.ParkingFilter
import app.parking3.ParkingZoneWithCostIndicationsEntity
import app.geo.ParkingClassification
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ParkingSpotPartitioner(
    private val route: ParkingFilter?,
    private val viewModel: MapViewModel
) {

    suspend operator fun invoke() {
        val filter = route ?: viewModel.mapFilterDataStore.getParkingZoneFiltersOnce()
        // When hidden, nothing is shown and the parking shortcut is not looked up.
        if (filter.show) {
            val parkingZones = viewModel.parkingRepository.getAllZones()

            val blockedParkingClassifications =
                setOf(
                    ParkingClassification.DAY,
                    ParkingClassification.PARK_AND_RIDE,
                    ParkingClassification.PROHIBITED
                )
            val blockedParkingZones: MutableList<ParkingZoneWithCostIndicationsEntity> =
                mutableListOf()
            val nonBlockedParkingZones =
                mutableListOf<ParkingZoneWithCostIndicationsEntity>().apply {
                    parkingZones.forEach {
                        with(it) {
                            // A zone with no current cost indication yields null, which is not in
                            // the set, so it goes to the non-blocked list.
                            if (findCurrentCostIndication()?.getClassification() in blockedParkingClassifications
                            ) blockedParkingZones.add(it)
                            else this@apply.add(it)
                        }
                    }
                }
            val nonBlockedFeatures = nonBlockedParkingZones.map { it.toFeature() }
            val blockedFeatures = blockedParkingZones.map { it.toFeature() }
            // Non-blocked features come first in the combined list.
            val allFeatures = nonBlockedFeatures + blockedFeatures
            withContext(Dispatchers.Main) {
                viewModel.showParkingFeatures(nonBlockedFeatures, blockedFeatures, allFeatures)
            }

            // Receives the original route, which may be null, not the filter resolved above.
            viewModel.tripleDebouncer(viewModel.selectedPoint, viewModel.visibleBounds, route)
        }
    }
}
