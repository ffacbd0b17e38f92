package transactionui

import app.parking4.ParkingTransaction

/** What the transactions screen asks of its view model (app.parking2.TransactionViewModel.onEvent). */
interface TransactionEvent

/** Stop an active transaction. */
data class StopEvent(val transaction: ParkingTransaction) : TransactionEvent

/** Open the time picker for an active transaction that has a scheduled stop. */
data class ChangeScheduledStopEvent(val transaction: ParkingTransaction) : TransactionEvent

/** A transaction was changed elsewhere (the parking sheet): the lists are loaded again. */
data class TransactionUpdateEvent(val transaction: ParkingTransaction) : TransactionEvent
