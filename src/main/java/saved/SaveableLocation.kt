package saved

/** A row of saved_locations. */
typealias SaveableLocation = locations.SaveableLocation
