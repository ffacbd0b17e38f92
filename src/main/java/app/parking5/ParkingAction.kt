package app.parking5

/** An action on a parking transaction: start one for a licence plate, or stop one. */
sealed interface ParkingAction
