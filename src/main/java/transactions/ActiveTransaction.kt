package transactions

/** A parking transaction that is still running. */
typealias ActiveTransaction = app.parking4.ParkingTransaction
