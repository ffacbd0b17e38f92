/*
 * Awaits place collection inside a child scope until collection ends.
 */
package app.charging.ui

import kotlinx.coroutines.coroutineScope

internal suspend fun LocationsViewModel.syncPlaces() {
    coroutineScope {
        collectPlaces()
    }
}
