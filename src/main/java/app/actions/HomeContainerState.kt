/*
 * Immutable home-screen snapshot kept in HomeContainerViewModel.state; updaters replace it with
 * copy.
 */
package app.actions

import app.licenseplate.GlobalError
import app.parking4.ParkingTransaction

data class HomeContainerState(
    val inboxBadgeCount: Int,
    val activeParkingTransactions: List<ParkingTransaction>,
    val globalError: GlobalError?,
    val remind: Boolean,
)
