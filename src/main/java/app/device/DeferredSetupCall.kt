package app.device

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import parking.ParkingListModifyEvent

/** Runs [DeferredSetup] for [viewModel]: it collects the parking events until the view model is cleared. */
@Suppress("UNCHECKED_CAST")
internal suspend fun deferredSetup(viewModel: MainViewModel) {
    coroutineScope(DeferredSetup(viewModel, null) as suspend CoroutineScope.() -> Unit)
}

/** Hands each parking event to the view model's [filterEventContinuation]. */
internal class FilterEventContinuation(
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : FlowCollector<ParkingListModifyEvent> {
    override suspend fun emit(value: ParkingListModifyEvent) = viewModel.filterEventContinuation(value)
}
