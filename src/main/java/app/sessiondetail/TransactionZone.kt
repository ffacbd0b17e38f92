package app.sessiondetail

import app.parking4.ParkingTransaction
import app.parking4.ParkingTransactionAreaManager

/** The zone the header names beside the area: the transaction's area manager. */
internal val ParkingTransaction.zone: ParkingTransactionAreaManager
    get() = areaManager

internal val ParkingTransactionAreaManager.label: String
    get() = name
