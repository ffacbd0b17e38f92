/*
 * Makes the app.parsing JSON location readers available to app.parking code under the same name.
 */
package app.parking

typealias ParkingStopService = app.parsing.ParkingStopService
