/*
 * Coroutine loop that waits one second, then writes a value computed from the parking transaction
 * into a long state once per second until the scope stops being active.
 */
package app.parking5

import a0.*
import app.parking4.ParkingTransaction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableLongState

class ParkingTimerLoop(
    private val parkingTransaction: ParkingTransaction?,
    private val state: MutableLongState,
) {
    suspend fun run(scope: CoroutineScope) {

        // Returns at once, without writing anything, when the scope is already inactive.
        if (!scope.isActive) return

        delay(1000L)

        // refresh the elapsed time once per second while the scope is active
        while (true) {
            // A null transaction writes 0 on every tick.
            val elapsed = parkingTransaction?.let {
                io.sentry.config.a_2.A(it)
            } ?: 0L
            state.i(elapsed)
            if (!scope.isActive) return
            delay(1000L)
        }
    }
}
