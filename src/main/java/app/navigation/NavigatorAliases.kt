/*
 * Gives ScreenNavigator two local names that refer to one type.
 */
package app.navigation

typealias ScreenNavigator = app.destinations.nav.ScreenNavigator

typealias AppNavigator = app.destinations.nav.ScreenNavigator
