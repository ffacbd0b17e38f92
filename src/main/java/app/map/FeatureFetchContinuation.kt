package app.map

import app.filter.ZalriVanFilter
import app.location.SaveableLocation
import app.location.SaveableLocationType
import app.map.ui.MapShortcut
import com.mapbox.geojson.Feature
import kotlinx.coroutines.CoroutineScope

/**
 * Turns a saved location into a map shortcut. It returns null when the stored station no longer
 * exists.
 */
class FeatureFetchContinuation(
    val shortcut: SaveableLocation,
    val viewModel: MapViewModel
) : suspend (CoroutineScope) -> MapShortcut? {

	override suspend fun invoke(scope: CoroutineScope): MapShortcut? {

        val shortcutType = shortcut.type
        val locationUUID = shortcut.uuid

        val features: Feature = when (shortcutType) {

            SaveableLocationType.ChargingStation, SaveableLocationType.ChargingStationMarker -> {
                val charge = viewModel.zalriVanRepository.zalriVanDao.findById(locationUUID)
                    ?: return null

                val filters: ZalriVanFilter = viewModel.mapFilterDataStore.listChargingFilters()
                // Plug types from the current charging filters are excluded from the feature.
                charge.toFeature(excludePlugTypes = filters.listPlugTypes())
            }

            // User locations need no lookup. The feature comes from the shortcut itself.
            SaveableLocationType.UserLocation -> return MapShortcut(
                saveableLocation = shortcut,
                mapFeature = shortcut.toFeature()
            )

            SaveableLocationType.FuelingStation -> {
                val charge = viewModel.fuelingLocationRepository.fuelingLocationDao.findById(locationUUID)
                    ?: return null

                // Prices are shown for the default product from the stored fueling filters.
                charge.toMapFeature(
                        selectedFuelTypeId = viewModel.mapFilterDataStore.getFuelingLocationFiltersOnce()
                            .defaultProductId
                )
            }
        }

        return MapShortcut(
            saveableLocation = shortcut,
            mapFeature = features
        )
    }
}
