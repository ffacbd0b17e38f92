package app.charging.ui

import kotlinx.coroutines.coroutineScope

/** The saved-locations view model under the name its place helpers use. */
typealias LocationsViewModel = SavedLocationsViewModel

/** Starts the refresh and the sync side by side in a scope of the caller's coroutine. */
suspend fun SyncCoroutine.run() {
    coroutineScope { invoke(this, null) }
}

/** Publishes the lists into the view model's state at once. */
fun UpdateCoroutine.run() {
    invoke(null, null)
}

/** refreshPlaces as SyncCoroutine launches it: a block built with the view model and a continuation. */
class RefreshPlacesContinuation(private val viewModel: LocationsViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.refreshPlaces()
}

/** syncPlaces as SyncCoroutine launches it. */
class SyncPlacesContinuation(private val viewModel: LocationsViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.syncPlaces()
}
