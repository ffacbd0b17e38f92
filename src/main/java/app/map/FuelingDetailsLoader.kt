/*
 * Looks up details for a tapped map feature's fueling location and passes them to a main-thread
 * action that shows them. Along with the location, the action gets the selected product, price and
 * price status, whether the location is saved, and the stored expand states of the products and
 * opening-hours sections.
 */
package app.map

import app.logging.ui.MapStyle
import com.mapbox.geojson.Feature
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadFuelingDetails(feature: Feature, viewModel: MapViewModel, mapState: FuelingLocationSelection) {
	// A feature without this property ends the load with no UI change.
	val id = feature.getStringProperty("fueling_location_id_feature_property") ?: return
	val productId = viewModel.state.fuelingLocationsWithPriceEntityPair?.second as String?

	val result = viewModel.fetchFuelingLocationDetails(id, productId.orEmpty())
	// If the result has no location, nothing is shown, even when a price came back.
	val loc = result.first ?: return

	val price = result.second
	// A missing price counts as outdated without asking the view model.
	val status = if (price != null) viewModel.getPriceStatus(price) else MapStyle.PRICE_OUTDATED
	val savedLocations = viewModel.savedLocations
	val saved = savedLocations.any { it.id == id }

	val prefs = viewModel.preferences
	val expandedProducts = prefs.prefs.getBoolean("fueling_location_details_is_products_expanded", false)
	val expandedHours = prefs.prefs.getBoolean("map_location_details_is_opening_hours_expanded", false)

	withContext(
		Dispatchers.Main,
		ShowLocationStateAction(
			viewModel,
			loc,
			productId,
			saved,
			expandedProducts,
			expandedHours,
			price,
			status,
			mapState,
			null
		) as suspend CoroutineScope.() -> Unit
	)
}
