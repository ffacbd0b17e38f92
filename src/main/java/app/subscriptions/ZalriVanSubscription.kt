package app.subscriptions

/** The saved-locations screen's name for a charging subscription. */
typealias ZalriVanSubscription = app.route.LocationRef
