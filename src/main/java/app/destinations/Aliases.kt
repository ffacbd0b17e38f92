package app.destinations

typealias DestinationNavigator = app.destinations.nav.ScreenNavigator

typealias NavResultRecipient = app.navigation.NavResultRecipient
