/*
 * Handles map camera changes and rendered-feature query results: zoom goes into view model state,
 * and the first queried feature either selects that feature or clears the selection.
 */
package app.map

import com.mapbox.bindgen.Expected
import com.mapbox.maps.CameraChanged
import com.mapbox.maps.CameraChangedCallback
import com.mapbox.maps.QueriedRenderedFeature
import com.mapbox.maps.QueryRenderedFeaturesCallback

class MapEventCallbacks(
	private val viewModel: MapViewModel
) : CameraChangedCallback, QueryRenderedFeaturesCallback, Expected.Action<List<QueriedRenderedFeature>> {

	override fun run(it: Expected<String, List<QueriedRenderedFeature>>) {
		// A new instance, not this one, handles the value; it wraps the same view model, so the
		// list goes through the same logic.
		it.onValue(MapEventCallbacks(viewModel))
	}

	override fun run(it: CameraChanged) {
		val zoom = it.cameraState.zoom
		viewModel.setState(viewModel.state.copy(currentZoomLevel = zoom))
	}

	override fun run(features: List<QueriedRenderedFeature>) {
		// Only the first feature counts; an empty list clears the selection.
		val hit = features.firstOrNull()?.queriedFeature?.feature
		if (hit != null) {
			viewModel.onFeatureClick(hit)
		} else {
			viewModel.clearSelection()
		}
	}
}
