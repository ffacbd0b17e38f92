/*
 * Turns a saved location into a map shortcut with a GeoJSON feature, suspending while it reads
 * stored records and filter settings. Charging shortcuts load a subscription record and build a
 * feature that leaves out the plug types selected in the filters. Fueling shortcuts load a station
 * record and price it for the default product. Car washes skip any lookup.
 */
package app.map

import app.filter.ZalriVanFilter
import app.location.SaveableLocation
import app.location.ChargerType as SaveableLocationType
import app.charging3.findById
import app.map.ui.MapShortcut
import com.mapbox.geojson.Feature
import kotlinx.coroutines.CoroutineScope

class FeatureFetchContinuation(
    val shortcut: SaveableLocation,
    val viewModel: MapViewModel
) : suspend (CoroutineScope) -> MapShortcut? {

	override suspend fun invoke(scope: CoroutineScope): MapShortcut? {

        val shortcutType = shortcut.type
        val locationUUID = shortcut.id

        val features: Feature = when (shortcutType) {

            SaveableLocationType.REGULAR_CHARGING, SaveableLocationType.FAST_CHARGING -> {
                // Returns null when no stored record has this id, so the caller gets no shortcut.
                val charge = viewModel.zalriVanRepository.subscriptionDao.findById(locationUUID)
                    ?: return null

                val filters: ZalriVanFilter = viewModel.mapFilterDataStore.getChargingFiltersOnce()
                charge.toFeature(excludePlugTypes = filters.listPlugTypes())
            }

            // A car wash needs no lookup. The feature comes from the shortcut itself.
            SaveableLocationType.CARWASH -> return MapShortcut(
                saveableLocation = shortcut,
                feature = shortcut.toFeature()
            )

            SaveableLocationType.FUELING -> {
                val charge = viewModel.fuelingLocationRepository.fuelDao.findById(locationUUID)
                    ?: return null

                // An empty product id is passed when the fueling filters have no default product.
                charge.toMapFeature(
                        defaultProductId = viewModel.mapFilterDataStore.getFuelingLocationFiltersOnce()
                            .defaultProductId ?: ""
                )
            }
        }

        return MapShortcut(
            saveableLocation = shortcut,
            feature = features
        )
    }
}
