package locations

/** The saved-locations screen's view model under the names its destination and callers use. */
typealias LocationDetailsViewModel = app.charging.ui.SavedLocationsViewModel

typealias SavedLocationsViewModel = app.charging.ui.SavedLocationsViewModel
