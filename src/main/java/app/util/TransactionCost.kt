package app.util

import app.parking4.ParkingTransaction

/** The summary reads the transaction's parking cost as its cost. */
internal val ParkingTransaction.cost: Double?
    get() = parkingCost
