package app.destinations

/** The navigator that hands a screen's result back, as the lowered authentication screens name it. */
typealias DestinationNavigator = app.navigation.ResultNavigator

typealias NavResultRecipient = app.navigation.NavResultRecipient
