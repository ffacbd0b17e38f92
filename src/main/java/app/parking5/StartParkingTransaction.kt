/*
 * Parking action asking to start a transaction for the given license plate.
 */
package app.parking5

data class StartParkingTransaction(val licensePlate: String) : ParkingAction
