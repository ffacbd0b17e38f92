package app.location

/** The map's quick filters, as the filter card names them. */
typealias LocationType = app.locations.LocationCategory
