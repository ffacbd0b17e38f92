package app.map

import com.mapbox.geojson.Feature
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads a clicked car wash's details and shows them as the carwash selection, with its saved flag
 * and the stored opening hours expansion, as the fueling details are shown. Failed details still
 * open the selection, without details.
 */
class SelectCarwashLocationTask(
    private val viewModel: MapViewModel,
    private val feature: Feature
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val id = feature.getStringProperty("carwash_location_id_feature_property") ?: return
        val details = viewModel.carwashLocationRepository.fetchDetails(id)
        val saved = viewModel.savedLocations.any { it.id == id }
        val expandedHours = viewModel.preferences.prefs.getBoolean("map_location_details_is_opening_hours_expanded", false)
        withContext(Dispatchers.Main, ApplyLoadedStateJob(viewModel, details, saved, expandedHours, null) as suspend CoroutineScope.() -> Unit)
    }
}
