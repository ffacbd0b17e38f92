package app.navigation

/** The subject picker under the name the feedback form keys its result by. */
typealias ParkingFilters = FeedbackSubjectsDestination
