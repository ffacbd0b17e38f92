/*
 * Marks the quick filter as collapsed by writing true to its preference key in the map filter data
 * store.
 */
package app.map

import app.preferences.PreferenceUtils
import app.settings.dataStore
import app.settings.quickFilterCollapsedKey

class ObserveFlowJob(
	private val mapViewModel: MapViewModel,
) {
	suspend operator fun invoke() {
		// Stores the collapsed state of the quick filter.
		val filterStore = mapViewModel.mapFilterDataStore
		PreferenceUtils.setBooleanPreference(filterStore.dataStore(filterStore.context), true, filterStore.quickFilterCollapsedKey)
	}
}
