package app.connect

class ConnectCollector(
    private val viewModel: ProductSwitchViewModel
) {
    /**
     * Suspends while fuelingLocationFilters emits; cancel the calling coroutine to stop
     * collecting.
     */
    suspend fun run() {
        // FilterUpdater gets index 0; the sibling collectors pass 1, 2 and 3.
        viewModel.mapFilterDataStore.fuelingLocationFilters.collect(FilterUpdater(viewModel, 0))
    }
}
