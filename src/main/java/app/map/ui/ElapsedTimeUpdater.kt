package app.map.ui

import androidx.compose.runtime.MutableLongState
import app.parking4.ParkingTransaction
import io.sentry.config.a_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** Recomputes the elapsed time of the transaction once per second while the scope is active. */
suspend fun CoroutineScope.elapsedTimeUpdater(label: ParkingTransaction, scope: MutableLongState) {
    while (isActive) {
        // The delay comes first, so the first update lands one second after start. Cancellation
        // ends the loop at the delay.
        delay(1000L)
        scope.longValue = a_2.A(label)
    }
}
