/*
 * Collects carwash refresh signals with a kind-0 collector, suspending for as long as the flow
 * runs.
 */
package app.map

suspend fun startStateCollection(viewModel: MapViewModel) {
	viewModel.carwashLocationRepository.refreshSignals.collect(
		MapStateCollector(viewModel, 0)
	)
}
