package app.map

/** The parking screens' name for StartParkingTransactionConfirmationData. */
typealias StartParkingConfirmationData = StartParkingTransactionConfirmationData
