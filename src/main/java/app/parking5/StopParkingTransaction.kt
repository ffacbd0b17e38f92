/*
 * Parking action carrying the existing transaction that is to be stopped.
 */
package app.parking5

import app.parking4.ParkingTransaction

data class StopParkingTransaction(val parkingTransaction: ParkingTransaction) :
    ParkingAction
