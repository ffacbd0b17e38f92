/*
 * Gives ActivityContext the name ScreenNavigator; both are one type.
 */
package app.destinations.nav

typealias ScreenNavigator = app.destinations.ActivityContext
