/*
 * Refreshes active parking within a time limit, then logs a suspected-departure analytics event if
 * any cached transaction is still STARTED.
 */
package app.parking.transition

import analytics.AnalyticsEvent
import app.parking4.ParkingTransactionStatus
import app.ui3.AnalyticsLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import nl.qualadex.one.data.transition.TransitionBroadcastReceiver

internal suspend fun CoroutineScope.parkingDeparture(receiver: TransitionBroadcastReceiver) {
    // The refresh gets at most 4 seconds; on timeout the check goes on with whatever list the
    // repository already holds.
    withTimeoutOrNull(4_000L) {
        fetchActiveParking(receiver)
    }
    // When this yields null, nothing is logged; if several transactions are STARTED, the event is
    // still logged only once.
    val transactions = receiver.parkingTransactionRepository.activeTransactions.value.dataOrNull() as List<app.parking4.ParkingTransaction>?
    transactions?.let { txns ->
        if (txns.any { it.state == ParkingTransactionStatus.STARTED }) {
            AnalyticsLogger.logEvent(
                receiver.analyticsEventManager,
                AnalyticsEvent.SUSPECTED_DEPARTURE_FROM_ACTIVE_PARKING
            )
        }
    }
}
