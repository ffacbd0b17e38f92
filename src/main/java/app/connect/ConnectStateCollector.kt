/*
 * Launched as a suspend lambda, it collects the parking zone filters from the view model's map
 * filter data store.
 */
package app.connect

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ConnectStateCollector(
    private val viewModel: ProductSwitchViewModel
) : suspend (CoroutineScope) -> Unit {
    /** The collector as the view model's start-up launches it. */
    constructor(viewModel: ProductSwitchViewModel, continuation: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Suspends while the flow emits, and each value goes to a FilterUpdater built with 2.
        viewModel.mapFilterDataStore.parkingZoneFilters.collect(FilterUpdater(viewModel, 2))
    }
}
