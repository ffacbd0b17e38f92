package app.selection

// The map's selected marker (app/settings/ValueSelectLambda.kt picks the first that is one).

/** A selected marker: the base of the fueling, parking and charging feature items. */
typealias Selection = app.fuel.compose.SharedUtils

/** No marker is selected. */
typealias NoSelection = app.map.NoSelection
