/*
 * Calls refresh on the view model each time it is invoked.
 */
package app.map

import kotlinx.coroutines.CoroutineScope

class DelegateCoroutine(private val viewModel: MapViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refresh()
    }
}
