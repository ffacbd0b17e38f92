/*
 * Records in the view model's filter store that automatic filters were shown.
 */
package app.connect

class ConnectDismissSuspend(
    private val viewModel: ProductSwitchViewModel
) {
    suspend fun run() {
        viewModel.mapFilterDataStore.markAutomaticFiltersShown(true)
    }
}
