package savedlocations

/** The saved-locations repository under the name the map's view model uses. */
typealias SavedLocationsRepository = app.continuations.EntryRepository
