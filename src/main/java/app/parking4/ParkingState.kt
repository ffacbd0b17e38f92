package app.parking4

/**
 * A parking transaction's state as the parking service sends it: created, then started, then
 * stopped (the calls that move it along).
 */
enum class ParkingState {
    CREATED,
    STARTED,
    STOPPED;
}

/** ParkingTransaction's name for its state. */
typealias CancelableTask = ParkingState

/** The departure check's name for a transaction's state. */
typealias ParkingTransactionStatus = ParkingState
