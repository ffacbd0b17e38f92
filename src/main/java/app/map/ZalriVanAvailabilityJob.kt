/*
 * Resolves the charging location behind a tapped map feature and works out its availability from
 * the user's enabled plug types. It selects the location on the main thread, then either updates
 * its prices or resets parking state when no location was found.
 */
package app.map

import app.charging2.AvailabilityStatus
import app.charging2.ConnectorType
import app.charging2.EVConnectorSummary
import com.mapbox.geojson.Feature
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ZalriVanAvailabilityJob(
	private val mapViewModel: MapViewModel,
	private val feature: Feature,
) {
	suspend operator fun invoke() {
		val locationId = feature.getStringProperty("charging_location_id_feature_property")

		// Query for the specific location.
		val location = mapViewModel.zalriVanRepository.fetchOne(locationId)

		val availability = if (location == null) {
			AvailabilityStatus.UNKNOWN
		} else {

			val chargingFilters = mapViewModel.mapFilterDataStore.getChargingFiltersOnce()
			val enabled = chargingFilters.listPlugTypes()
			val connectors = location.summary.evConnectorsSummary as List<EVConnectorSummary>

			val plugingTypes = connectors.map { it.type.name }
			// The filtered status is used only if the location has at least one connector whose
			// type name is an enabled plug type. Otherwise the location's own status applies, or
			// UNKNOWN if it has none.
			if (plugingTypes.isNotEmpty() && plugingTypes.any { it in enabled }) {
				val availabilities = buildList {
					if (enabled.contains("TYPE2")) addAll(connectors.filter { it.type == ConnectorType.TYPE2 }.map { it.isAvailable })
					if (enabled.contains("CCS")) addAll(connectors.filter { it.type == ConnectorType.CCS }.map { it.isAvailable })
					if (enabled.contains("CHAdeMO")) addAll(connectors.filter { it.type == ConnectorType.CHAdeMO }.map { it.isAvailable })
				}

				when {
					// Any available enabled connector wins. For example, TYPE2 values [false,
					// true] give AVAILABLE, [false] gives UNAVAILABLE, and an empty list gives
					// UNKNOWN.
					availabilities.any { it == true } -> AvailabilityStatus.AVAILABLE
					availabilities.any { it == false } -> AvailabilityStatus.UNAVAILABLE
					else -> AvailabilityStatus.UNKNOWN
				}
			} else {
				location.availability ?: AvailabilityStatus.UNKNOWN
			}

		}

		withContext(Dispatchers.Main) {
			SelectLocationState(
				mapViewModel,
				location,
				availability,
				locationId
			).invoke()
		}

		if (location != null) {
			mapViewModel.updatePrices(location)
		} else {
			withContext(Dispatchers.Main, ResetParkingStateJob(mapViewModel, null) as suspend CoroutineScope.() -> Unit)
		}
	}
}
