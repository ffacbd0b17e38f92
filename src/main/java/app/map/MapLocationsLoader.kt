/*
 * Loads map shortcuts for the favourite zones concurrently, splits them into two feature
 * collections by the selected quick filters, and hands everything to the main thread to be
 * applied. Each favourite gets its own async job in the caller's scope, and awaitAll suspends
 * until every job has finished; null results are dropped. Fueling shortcuts and all other
 * shortcuts are filtered into separate collections, so each shortcut lands in at most one of them.
 */
package app.map

import app.ui.common.toFeatureCollection
import app.location.ChargerType
import app.locations.LocationCategory as LocationFilter
import app.location.SaveableLocation
import app.map.FeatureFetchContinuation as MapShortcutLoader
import app.map.UpdateLocationsCoroutine as MapLocationsApplier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class MapLocationsLoader(
    private val viewModel: MapViewModel,
    private val zones: List<SaveableLocation>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only favourite locations are loaded as map shortcuts
        val favourites = zones.filter { it.isFavourite }
        // If any job throws, awaitAll rethrows and none of the steps below run, so nothing is
        // applied.
        val loadedShortcuts = favourites
            .map { location -> scope.async(block = MapShortcutLoader(location, viewModel)) }
            .awaitAll()
            .filterNotNull()
        // Falls back to the stored quick filters while the state holds none
        val selectedQuickFilters = viewModel.state.selectedQuickFilters
            ?: viewModel.mapFilterDataStore.quickFilters().first()
        // For example, a REGULAR_CHARGING shortcut is kept only when REGULAR_CHARGING_LOCATIONS is
        // among the filters, and FUELING shortcuts are always excluded here. Shortcuts without a
        // feature are dropped from the collection but still stay in loadedShortcuts.
        val locationFeatures = loadedShortcuts.filter { shortcut ->
            when (shortcut.saveableLocation.type) {
                ChargerType.REGULAR_CHARGING ->
                    selectedQuickFilters.any { it == LocationFilter.REGULAR_CHARGING_LOCATIONS }
                ChargerType.FAST_CHARGING ->
                    selectedQuickFilters.any { it == LocationFilter.FAST_CHARGING_LOCATIONS }
                ChargerType.CARWASH ->
                    selectedQuickFilters.any { it == LocationFilter.CARWASH_LOCATIONS }
                ChargerType.FUELING -> false
            }
        }.mapNotNull { it.feature }.toFeatureCollection()
        val fuelingFeatures = loadedShortcuts.filter { shortcut ->
            when (shortcut.saveableLocation.type) {
                ChargerType.FUELING ->
                    selectedQuickFilters.any { it == LocationFilter.FUELING_LOCATIONS }
                else -> false
            }
        }.mapNotNull { it.feature }.toFeatureCollection()
        // The applier gets the full shortcut list alongside the two filtered collections and the
        // favourites, so it sees shortcuts even when the filters hid them; it runs on
        // Dispatchers.Main.
        withContext(
            Dispatchers.Main,
            MapLocationsApplier(viewModel, loadedShortcuts, locationFeatures, fuelingFeatures, favourites, null) as suspend CoroutineScope.() -> Unit,
        )
    }
}
