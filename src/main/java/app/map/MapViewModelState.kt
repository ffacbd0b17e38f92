package app.map

/** The map view model's state as a property, the form most of the map's code reads and writes it in. */
var MapViewModel.state: MapState
    get() = getState()
    set(value) = setState(value)
