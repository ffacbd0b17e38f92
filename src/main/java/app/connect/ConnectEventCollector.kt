package app.connect

class ConnectEventCollector(
    private val viewModel: ProductSwitchViewModel
) {
    /**
     * Suspends while chargingStationFilters emits; cancelling the calling coroutine ends
     * collection.
     */
    suspend fun run() {
        // Index 3 must stay distinct from the other collectors' 0, 1 and 2.
        viewModel.mapFilterDataStore.chargingStationFilters.collect(FilterUpdater(viewModel, 3))
    }
}
