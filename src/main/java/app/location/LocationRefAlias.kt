/*
 * Lets app.location code name the route package's LocationRef without qualifying it.
 */
package app.location

typealias LocationRef = app.route.LocationRef
