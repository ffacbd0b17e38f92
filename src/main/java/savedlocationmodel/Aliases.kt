/*
 * Gives this package's name for app.location.SaveableLocation.
 */
package savedlocationmodel

typealias SavedLocation = app.location.SaveableLocation
