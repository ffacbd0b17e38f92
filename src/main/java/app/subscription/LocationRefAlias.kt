/*
 * Exposes app.route.LocationRef under the subscription package's name.
 */
package app.subscription

typealias LocationRef = app.route.LocationRef
