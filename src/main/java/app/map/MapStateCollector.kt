/*
 * Reacts to values from several flows, and the constructor's kind decides how each value is cast
 * and handled. Kinds 0, 2 and 3 read sync triggers for carwash, fueling and parking data, and kind
 * 1 reads sync triggers for charging data. Kind 4 takes map layer configs, kind 5 saved locations,
 * and any other kind a boolean dialog flag. UI steps run as actions on the main dispatcher, and
 * withContext waits for them, so the loads that follow start only after those steps finish.
 */
package app.map

import app.sync.SyncTrigger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import maplayers.MapLayerConfig
import savedlocationmodel.SavedLocation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * The kind must match the flow being collected, because each value is cast without a check, so a
 * mismatch fails at the cast or later.
 */
class MapStateCollector(
	private val viewModel: MapViewModel,
	private val kind: Int
) : FlowCollector<Any?> {

	override suspend fun emit(value: Any?) {
		when (kind) {
			0, 2, 3 -> {
				// Kind 3 also lands here and takes the else branch of onStateChanged.
				onStateChanged(value as SyncTrigger)
			}

			1 -> {
				val syncTrigger = value as SyncTrigger
				when {
					syncTrigger == SyncTrigger.Started -> {
						withContext(Dispatchers.Main, HideOverlayAction(viewModel, null) as suspend CoroutineScope.() -> Unit)
					}

					syncTrigger == SyncTrigger.Idle -> {
						// On Idle, this kind reloads charging locations and refreshes prices
						// without switching to the main thread.
						viewModel.loadChargingLocations(null, true)
						viewModel.fetchLatestPrices()
					}

					syncTrigger == SyncTrigger.Completed -> {
						withContext(Dispatchers.Main, ResetMapAction(viewModel, null) as suspend CoroutineScope.() -> Unit)
					}

					syncTrigger == SyncTrigger.Failed -> {
						withContext(Dispatchers.Main, ReloadMapAction(viewModel, null) as suspend CoroutineScope.() -> Unit)
					}

					else -> throw NoWhenBranchMatchedException()
				}
			}

			4 -> {
				viewModel.mapLayerConfigs = value as List<MapLayerConfig>
				// Replacing the layer configs also clears the selected layer.
				viewModel.setState(viewModel.state.copy(selectedMapLayer = null))
			}

			5 -> {
				val features = value as List<SavedLocation>
				val selectedLocation = viewModel.state.selectedZalriVan
				// This runs only while a location is selected; the selection keeps its details and
				// has its saved entry replaced by whatever findSavedLocation returns.
				if (selectedLocation != null) {
					val matchingItem = viewModel.findSavedLocation(features, selectedLocation.zalriVanDetails)
					viewModel.setState(
						viewModel.state.copy(selectedZalriVan = selectedLocation.copy(savedLocation = matchingItem))
					)
				}
			}

			else -> {
				// Every kind other than 0 to 5 is read as the automatic filters' notice (the filter
				// store's flag that a connected product updated the filters).
				val boolValue = value as Boolean
				viewModel.setState(viewModel.state.copy(showAutomaticFiltersUpdatedDialog = boolValue))
			}
		}
	}

	/**
	 * This is reached only for kinds 0, 2 and 3: kind 0 handles carwash data, kind 2 fueling data
	 * with prices, and the else branch (kind 3) parking data.
	 */
	private suspend fun onStateChanged(syncTrigger: SyncTrigger) {
		when (kind) {
			0 -> {
				when {
					syncTrigger == SyncTrigger.Started -> {
						withContext(Dispatchers.Main, ResetMapStateAction(viewModel, null) as suspend CoroutineScope.() -> Unit)
					}

					// Idle does nothing for these kinds.
					syncTrigger == SyncTrigger.Idle -> return
					syncTrigger == SyncTrigger.Completed -> {
						withContext(Dispatchers.Main, ClearMapStateAction(viewModel, null) as suspend CoroutineScope.() -> Unit)
						// Uses only the first carwash filter set the store emits, and waits for it
						// if none has come yet.
						viewModel.loadCarwashLocations(viewModel.mapFilterDataStore.getCarwashFilters().first())
					}

					syncTrigger == SyncTrigger.Failed -> {
						withContext(Dispatchers.Main, ClearMapOverlayAction(viewModel, null) as suspend CoroutineScope.() -> Unit)
					}

					else -> throw NoWhenBranchMatchedException()
				}
			}

			2 -> {
				when {
					syncTrigger == SyncTrigger.Started -> {
						withContext(Dispatchers.Main, ResetStateCoroutine(viewModel, null) as suspend CoroutineScope.() -> Unit)
					}

					syncTrigger == SyncTrigger.Idle -> return
					syncTrigger == SyncTrigger.Completed -> {
						withContext(Dispatchers.Main, ClearSelectionCoroutine(viewModel, null) as suspend CoroutineScope.() -> Unit)
						viewModel.loadFuelingLocations(null, true)
						viewModel.fetchLatestPrices()
					}

					syncTrigger == SyncTrigger.Failed -> {
						withContext(Dispatchers.Main, ResetFilterCoroutine(viewModel, null) as suspend CoroutineScope.() -> Unit)
					}

					else -> throw NoWhenBranchMatchedException()
				}
			}

			else -> {
				when {
					syncTrigger == SyncTrigger.Started -> {
						withContext(Dispatchers.Main) {
							// Parking sets its loading flag directly, with no action class.
							viewModel.setState(viewModel.state.copy(parkingZonesLoading = true))
						}
					}

					syncTrigger == SyncTrigger.Idle -> return
					syncTrigger == SyncTrigger.Completed -> {
						withContext(Dispatchers.Main, ApplyStateUpdate(viewModel, null) as suspend CoroutineScope.() -> Unit)
						// Zones load before points of sale, and both get a null argument.
						viewModel.loadParkingZones(null)
						viewModel.loadParkingPointsOfSale(null)
					}

					syncTrigger == SyncTrigger.Failed -> {
						// Failure runs the same state update as completion but loads nothing.
						withContext(Dispatchers.Main, ApplyStateUpdate(viewModel, null) as suspend CoroutineScope.() -> Unit)
					}

					else -> throw NoWhenBranchMatchedException()
				}
			}
		}
	}
}
