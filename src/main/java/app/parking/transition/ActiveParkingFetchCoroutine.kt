/*
 * Refreshes the receiver's active parking transactions and only logs failures, so one failed fetch
 * does not stop the caller.
 */
package app.parking.transition

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CancellationException
import nl.qualadex.one.data.transition.TransitionBroadcastReceiver
import timber.log.Timber

internal suspend fun CoroutineScope.fetchActiveParking(receiver: TransitionBroadcastReceiver) {
    try {
        receiver.parkingTransactionRepository.fetchActiveTransactions(false)
    } catch (e: CancellationException) {
        // Cancellation is rethrown first so that a timeout or a cancelled scope still stops the
        // caller; the Exception catch below would otherwise swallow it.
        throw e
    } catch (e : Exception) {
        Timber.e(e, "Error fetching active parking transaction")
    }
}
