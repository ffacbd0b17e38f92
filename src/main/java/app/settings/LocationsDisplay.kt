package app.settings

/** The Room bodies of [DispatchLambda] (kind 27 counts the fueling locations) under the name the fuel repository uses. */
typealias LocationsDisplay = DispatchLambda
