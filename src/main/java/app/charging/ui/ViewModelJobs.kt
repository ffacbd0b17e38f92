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
