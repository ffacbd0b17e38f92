package app.backnav

typealias BackNavigator = app.navigation.ResultNavigator
