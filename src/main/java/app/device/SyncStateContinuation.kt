/*
 * For a logged-in user, reloads active parking transactions without emitting a loading state. Work
 * is then scheduled if the loaded list has items and cancelled if it is empty.
 */
package app.device

import app.licenseplate.ParkingListLoaded

internal suspend fun MainViewModel.syncStateContinuation() {
    with(parkingTransactionRepository) {
        if (!authenticationRepository.isLoggedIn()) return
        fetchActiveTransactions(emitLoading = false)
        (activeTransactions.value as? ParkingListLoaded)?.run {
            // When activeTransactions is not ParkingListLoaded, neither schedule nor cancelIfEmpty
            // runs.
            if ((items as Collection<*>).isNotEmpty()) workManagerStarter.schedule() else workManagerStarter.cancelIfEmpty(
                emptyList<Any>()
            )
        }
    }
}
