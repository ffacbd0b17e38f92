/*
 * Launched as a suspend lambda, it collects the fueling location filters from the view model's map
 * filter data store.
 */
package app.connect

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ConnectCollector(
    private val viewModel: ProductSwitchViewModel
) : suspend (CoroutineScope) -> Unit {
    /** The collector as the view model's start-up launches it. */
    constructor(viewModel: ProductSwitchViewModel, continuation: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Suspends while the flow emits, and each value goes to a FilterUpdater built with 0.
        viewModel.mapFilterDataStore.fuelingLocationFilters.collect(FilterUpdater(viewModel, 0))
    }
}
