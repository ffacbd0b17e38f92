/*
 * Logs out only when the given event equals LogoutEvent, and does nothing for any other event.
 */
package app.device

import parking.LogoutEvent
import parking.ParkingListModifyEvent

internal suspend fun MainViewModel.filterEventContinuation(value: ParkingListModifyEvent) {
    value.takeIf {
        it == LogoutEvent
    }?.let {
        logoutUseCase.logout()
    }
}
