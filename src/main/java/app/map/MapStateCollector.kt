package app.map

import app.sync.SyncTrigger
import com.mapbox.geojson.Feature
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * kind decides both the expected value type and the handlers; a value of another type throws
 * ClassCastException.
 */
class MapStateCollector(
	private val viewModel: MapViewModel,
	private val kind: Int
) : FlowCollector<Any?> {

	override suspend fun emit(value: Any?) {
		when (kind) {
			// Kinds 0 and 2 have their own branches in onStateChanged; kind 3 reaches its else
			// branch, the parking handlers.
			0, 2, 3 -> {
				onStateChanged(value as SyncTrigger)
			}

			1 -> {
				val syncTrigger = value as SyncTrigger
				when {
					syncTrigger == SyncTrigger.Started -> {
						withContext(Dispatchers.Main) {
							loadMapCoroutine(viewModel)
						}
					}

					// Unlike the other sync kinds, Idle here still starts fetches.
					syncTrigger == SyncTrigger.Idle -> {
						viewModel.fetchChargingLocations(null, true)
						viewModel.fetchLatestPrices()
					}

					syncTrigger == SyncTrigger.Completed -> {
						withContext(Dispatchers.Main) {
							refreshMapCoroutine(viewModel)
						}
					}

					syncTrigger == SyncTrigger.Failed -> {
						withContext(Dispatchers.Main) {
							syncMapCoroutine(viewModel)
						}
					}

					else -> throw NoWhenBranchMatchedException()
				}
			}

			4 -> {
				// New layers reset the selected layer.
				viewModel.mapLayers = value as List<Feature>
				viewModel.setState(viewModel.state.copy(selectedMapLayer = null))
			}

			5 -> {
				val features = value as List<Feature>
				val selectedLocation = viewModel.state.selectedZalriVan
				// With no charging location selected, the new features are not used.
				if (selectedLocation != null) {
					val matchingItem = viewModel.findMatchingItem(features, selectedLocation.zalriVanDetails)
					viewModel.setState(
						viewModel.state.copy(selectedZalriVan = selectedLocation.copy(matchingItem = matchingItem))
					)
				}
			}

			else -> {
				// Every kind other than 0 to 5 is read as the parking end time flag.
				val boolValue = value as Boolean
				viewModel.setState(viewModel.state.copy(showParkingEndTimeIndication = boolValue))
			}
		}
	}

	private suspend fun onStateChanged(syncTrigger: SyncTrigger) {
		when (kind) {
			0 -> {
				when {
					syncTrigger == SyncTrigger.Started -> {
						withContext(Dispatchers.Main) {
							loadFuelingCoroutine(viewModel)
						}
					}

					syncTrigger == SyncTrigger.Idle -> return
					// The refresh runs on the main thread first; the follow-up fetch runs after
					// it, back on the collector's context.
					syncTrigger == SyncTrigger.Completed -> {
						withContext(Dispatchers.Main) {
							syncFuelingCoroutine(viewModel)
						}
						viewModel.fetchCarwashLocations(null)
					}

					syncTrigger == SyncTrigger.Failed -> {
						withContext(Dispatchers.Main) {
							refreshFuelingCoroutine(viewModel)
						}
					}

					else -> throw NoWhenBranchMatchedException()
				}
			}

			2 -> {
				when {
					syncTrigger == SyncTrigger.Started -> {
						withContext(Dispatchers.Main) {
							loadStateCoroutine(viewModel)
						}
					}

					syncTrigger == SyncTrigger.Idle -> return
					syncTrigger == SyncTrigger.Completed -> {
						withContext(Dispatchers.Main) {
							syncStateCoroutine(viewModel)
						}
						viewModel.fetchFuelingLocations(null, true)
						viewModel.fetchLatestPrices()
					}

					syncTrigger == SyncTrigger.Failed -> {
						withContext(Dispatchers.Main) {
							refreshStateCoroutine(viewModel)
						}
					}

					else -> throw NoWhenBranchMatchedException()
				}
			}

			else -> {
				when {
					syncTrigger == SyncTrigger.Started -> {
						withContext(Dispatchers.Main) {
							loadParkingCoroutine(viewModel)
						}
					}

					syncTrigger == SyncTrigger.Idle -> return
					syncTrigger == SyncTrigger.Completed -> {
						withContext(Dispatchers.Main) {
							syncParkingCoroutine(viewModel)
						}
						viewModel.fetchPriceForLocation(null)
						viewModel.fetchPriceAtZoom(null)
					}

					syncTrigger == SyncTrigger.Failed -> {
						withContext(Dispatchers.Main) {
							refreshParkingCoroutine(viewModel)
						}
					}

					else -> throw NoWhenBranchMatchedException()
				}
			}
		}
	}
}
