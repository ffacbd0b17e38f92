package app.map

/** A favourite location with its map feature, shown as a shortcut. */
typealias SavableLocation = app.map.ui.MapShortcut
