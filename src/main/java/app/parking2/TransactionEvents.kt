package app.parking2

import app.parking4.ParkingTransaction
import transactionui.TransactionEvent

/** Open the time picker for an active transaction without a scheduled stop. */
data class SetScheduledStopEvent(val transaction: ParkingTransaction) : TransactionEvent

/** The transaction whose scheduled stop the time picker edits; null closes the picker. */
data class DialogEvent(val transaction: ParkingTransaction?) : TransactionEvent
