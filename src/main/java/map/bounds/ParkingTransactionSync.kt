/*
 * Stops a parking transaction. It first removes activity-transition updates, then stops the
 * transaction in the repository, then passes the active list to the scheduler's cancelIfEmpty. It
 * returns what the repository gives back for the stop.
 */
package map.bounds

import app.coroutine.ParkingTransactionRepository
import app.licenseplate.ParkingListLoaded
import app.parking.transition.ActivityTransitionRemover
import app.scheduling.ParkingTransactionScheduler
import app.parking4.ParkingTransaction

class ParkingTransactionSync(
    private val parkingTransactionRepository: ParkingTransactionRepository,
    private val workManagerStarter: ParkingTransactionScheduler,
    private val transitionListenerManager: ActivityTransitionRemover
) {

    suspend fun syncTransaction(
        transaction: ParkingTransaction
    ): ParkingTransaction {
        transitionListenerManager.removeTransitionUpdates()
        val previousParkingTransaction =
            parkingTransactionRepository.stopParkingTransaction(transaction.id)

        val parkingListState = parkingTransactionRepository.activeTransactions.value
        // While the active list is not in its loaded state, the scheduler is left untouched.
        if(parkingListState is ParkingListLoaded) {
            workManagerStarter.cancelIfEmpty(parkingListState.transactions)
        }

        return previousParkingTransaction
    }
}
