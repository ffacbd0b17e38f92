package app.parking5

import app.parking4.ParkingTransaction

/** The parking sheet asks for a stop time for an active transaction that has none. */
data class SetScheduledStopEvent(val parkingTransaction: ParkingTransaction) : ParkingAction

/** The parking sheet asks to change the stop time of an active transaction. */
data class ChangeScheduledStopEvent(val parkingTransaction: ParkingTransaction) : ParkingAction

/** The parking sheet's vehicle button: the vehicle picker opens. */
data object ParkingLoadingEvent : ParkingAction
