package app.map

/** A favourite saved location. */
typealias SavableLocation = app.location.SaveableLocation
