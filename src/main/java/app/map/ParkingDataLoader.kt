/*
 * Fetches the subscriptions and hands them to the view model on the main dispatcher only when
 * there is at least one.
 */
package app.map

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ParkingDataLoader(
    private val viewModel: MapViewModel
) {
    suspend operator fun invoke() {
        val subs = viewModel.subscriptionRepository.getSubscriptions()
        if (subs.isNotEmpty()) {
            withContext(Dispatchers.Main) {
                viewModel.loadSubscriptions(subs)
            }
        }
    }
}
