package app.connect

class ConnectSharedFlowCollector(
    private val viewModel: ProductSwitchViewModel
) {
    /**
     * Suspends while carwashFilters emits; cancelling the calling coroutine ends collection.
     */
    suspend fun run() {
        // Index 1 must stay distinct from the other collectors' 0, 2 and 3.
        viewModel.mapFilterDataStore.carwashFilters.collect(FilterUpdater(viewModel, 1))
    }
}
