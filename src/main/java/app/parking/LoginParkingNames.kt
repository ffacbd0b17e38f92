package app.parking

import app.coroutine.ParkingTransactionRepository

/** Loads the active parking transactions again, as after a login. */
suspend fun ParkingTransactionRepository.collectCurrentTransaction() = fetchActiveTransactions(emitLoading = false)
