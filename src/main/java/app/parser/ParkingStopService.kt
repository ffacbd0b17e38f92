/*
 * Makes the app.parsing JSON location readers available to app.parser code under the same name.
 */
package app.parser

typealias ParkingStopService = app.parsing.ParkingStopService
