/*
 * Lets app.map code name the route package's LocationRef without qualifying it.
 */
package app.map

typealias LocationRef = app.route.LocationRef
