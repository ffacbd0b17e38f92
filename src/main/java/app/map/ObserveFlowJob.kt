package app.map

import app.support2.AppUtils2

class ObserveFlowJob(
	private val mapViewModel: MapViewModel,
) {
	suspend operator fun invoke() {
		// Stores the collapsed state of the quick filter.
		val filterStore = mapViewModel.mapFilterDataStore
		// Always writes true, so this job only ever collapses the quick filter.
		AppUtils2.writePreference(filterStore.dataStore(filterStore.context), true, filterStore.quickFilterCollapsedKey)
	}
}
