/*
 * Runs the parking-departure check on the receiver's scope from a suspend context and adds nothing
 * else.
 */
package app.parking.transition

import kotlinx.coroutines.CoroutineScope
import nl.qualadex.one.data.transition.TransitionBroadcastReceiver

internal suspend fun collectParkingDeparture(
    receiver: TransitionBroadcastReceiver,
    receiverScope: CoroutineScope,
) {
    receiverScope.parkingDeparture(receiver)
}
