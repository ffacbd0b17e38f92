package app.backnav

/** The screen's navigator, as the lowered authentication screens name it. */
typealias BackNavigator = app.destinations.ActivityContext
