/*
 * Hands the parking transaction repository to ParkingStopService to stop transactions.
 */
package app.map

suspend fun MapViewModel.runPendingRefresh() {
    ParkingStopService.stopTransactions(parkingTransactionRepository)
}
