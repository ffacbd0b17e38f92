package app.connect

class ConnectStateCollector(
    private val viewModel: ProductSwitchViewModel
) {
    /**
     * Suspends while parkingZoneFilters emits; cancelling the calling coroutine ends collection.
     */
    suspend fun run() {
        // Index 2 must stay distinct from the other collectors' 0, 1 and 3.
        viewModel.mapFilterDataStore.parkingZoneFilters.collect(FilterUpdater(viewModel, 2))
    }
}
